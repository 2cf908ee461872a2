/*
 * Top-level helpers for web content: reading HTML assets, opening a url, resolving a font resource
 * to its file name, and generating gallery HTML. Every gallery image carries the same tag as its
 * id and, when clicked, passes it to gallery.performClick in the page's script. The JvmName fixes
 * the Java class name as WebUtilsKt.
 */
@file:JvmName("WebUtilsKt")

package com.galvimex.coreui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.FontRes
import com.cylario.core.repositories.kentico.PhotoEntity
import java.io.IOException

fun readHtmlFromAssets(context: Context, path: String): String? {
    return try {
        val inputStream = context.assets.open(path)
        // The buffer size comes from available(), and the content is read in one call and decoded
        // with the platform default charset. An IOException, such as a missing asset, returns
        // null.
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        String(buffer)
    } catch (ex: IOException) {
        null
    }
}

fun openUrl(context: Context, url: String) {
    // If no app can handle the url, the call silently does nothing.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    } catch (ignore: ActivityNotFoundException) {
    }
}

fun getFontPath(context: Context, @FontRes fontId: Int): String {
    val typedValue = TypedValue()
    context.resources.getValue(fontId, typedValue, true)
    // The resolved string is the resource's file path, and only the part after the last slash is
    // kept, e.g. res/font/body.ttf becomes body.ttf.
    return typedValue.string.toString().substringAfterLast("/")
}

fun getHtmlForGallery(galleryPhoto: List<PhotoEntity>?, tag: String): String {
    // Null or empty input gives an empty string.
    if (galleryPhoto.isNullOrEmpty()) {
        return ""
    }
    // Layouts by count: one plain image; two side by side in a flex row, each at most half width;
    // three as a left column plus a stacked right column; four or more like three, plus a count
    // badge. A null element or url is written as the text null.
    if (galleryPhoto.size == 1) {
        // For a single photo, tag is passed through the image id, as in the other layouts.
        return "<img src=\"${galleryPhoto[0]?.url}\"   id=\"$tag\"  onclick=\"gallery.performClick(this.id);\" >"
    } else if (galleryPhoto.size == 2) {
        return """<div  id="banner" style="overflow: hidden; display: flex; justify-content:space-around;">
        <div class="" style="max-width: 50%; max-height: auto;">
<img src="${galleryPhoto[0]?.url}"  id="$tag"  onclick="gallery.performClick(this.id);" >        </div>

        <div class="" style="max-width: 50%; max-height: auto;">
<img src="${galleryPhoto[1]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" >        </div>

    </div>"""
    } else if (galleryPhoto.size == 3) {
        return """<div class="main-container">
  <div class="column">
     <img class="first-image" src="${galleryPhoto[0]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" />
  </div>
  <div class="column right">
    <img class="top-image" src="${galleryPhoto[1]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" />
    <div class="last-image-container">
        <img src="${galleryPhoto[2]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" />
    </div>
  </div>
</div>"""
    } else {
        // The badge number is the size minus 2, so 5 photos show +3 over the third image.
        val howManyRemained = galleryPhoto.size - 2
        return """<div class="main-container">
  <div class="column">
     <img class="first-image" src="${galleryPhoto[0]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" />
  </div>
  <div class="column right">
    <img class="top-image" src="${galleryPhoto[1]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);" />
    <div class="last-image-container">
        <img src="${galleryPhoto[2]?.url}"   id="$tag"  onclick="gallery.performClick(this.id);"  />
 <span class="gradient"></span>        <span class="number">
          +$howManyRemained
        </span>
    </div>
  </div>
</div>"""
    }
}

fun getHtmlForGallery2(galleryPhoto: List<PhotoEntity>?, tag: String): String {
    if (galleryPhoto.isNullOrEmpty()) {
        return ""
    }
    // Fewer than three photos also yield an empty string, so one or two photos produce no markup
    // here.
    if (galleryPhoto.size < 3) {
        return ""
    }

    // Counts the photos beyond the three shown. For example, 5 photos give 2 and a badge reading
    // "+ 2", while exactly 3 give 0 and no badge.
    val restImagesCount = galleryPhoto.size - 3
    val htmlCode = buildString {
        append("<div class=\"main-container\">\n  <div class=\"column\">\n")

        // First image
        append("    <img src=\"${galleryPhoto[0]?.url}\" id=\"$tag\"  onclick=\"gallery.performClick(this.id);\"  />\n")

        append("  </div>\n  <div class=\"column\">\n")

        // Top section (second image)
        append("    <div class=\"image-section\">\n")
        append("      <img src=\"${galleryPhoto[1]?.url}\" id=\"$tag\"  onclick=\"gallery.performClick(this.id);\"  />\n")
        append("    </div>\n")

        // Bottom section (third image with remaining count)
        append("    <div class=\"image-section\">\n")
        append("      <img src=\"${galleryPhoto[2]?.url}\" id=\"$tag\"  onclick=\"gallery.performClick(this.id);\"  />\n")

        // Show remaining count if there are more than 3 images
        if (restImagesCount > 0) {
            append("      <div class=\"images-count\">+ $restImagesCount</div>\n")
        }

        append("    </div>\n")
        append("  </div>\n</div>")
    }
    return htmlCode
}
