/*
 * Appends resize parameters to an image URL, chosen by an ImageType preset.
 */
package com.galvimex.coreui.utils

import android.net.Uri

fun getImageUrl(imageUrl: String?, type: ImageType): String? {
    var w = ""
    var h = ""
    // Every enum value has a branch, so w and h are always set; for example, GALLERY_SMALL gives
    // w=560 and h=325.
    when (type) {
        ImageType.HOME_TOP, ImageType.GALLERY_DIALOG, ImageType.PLAYER_BIG -> {
            w = "1130"
            h = "1130"
        }
        ImageType.GALLERY_BIG, ImageType.HORISONTAL -> {
            w = "560"
            h = "560"
        }
        ImageType.GALLERY_SMALL -> {
            w = "560"
            h = "325"
        }
        ImageType.VERTICAL -> {
            w = "560"
            h = "1130"
        }
        ImageType.PLAYER -> {
            w = "125"
            h = "110"
        }
    }
    var url = imageUrl
    // Null or empty input is returned as is. Any existing query parameters are kept, because
    // buildUpon only appends.
    if (!url.isNullOrEmpty()) {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
            .appendQueryParameter("w", w)
            .appendQueryParameter("h", h)

        // PLAYER_BIG is the only type that gets no fm=pjpg.
        if (type != ImageType.PLAYER_BIG) {
            builder.appendQueryParameter("fm", "pjpg")
        }

        url = builder.build().toString()
    }
    return url
}
