/*
 * Photo gallery home item whose fields Gson fills from the JSON keys; the private setters keep
 * them read-only for other code. live and premium are lists of Kentico values rather than
 * booleans, photos and main_image_vertical are lists of image strings, and publication_date stays
 * an unparsed string.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoValue
import com.google.gson.annotations.SerializedName

class HomePhotoGalleryItem : HomeItem() {

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("live")
    var live: List<KenticoValue>? = null
        private set

    @SerializedName("premium")
    var premium: List<KenticoValue>? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("share_url")
    var shareUrl: String? = null
        private set

    @SerializedName("photos")
    var photos: List<String>? = null
        private set

    @SerializedName("publication_date")
    var publicationDate: String? = null
        private set

    @SerializedName("main_image_vertical")
    var mainImagesVertical: List<String>? = null
        private set
}
