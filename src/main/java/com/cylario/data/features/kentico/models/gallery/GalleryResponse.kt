package com.cylario.data.features.kentico.models.gallery

import com.cylario.data.features.kentico.models.MediaElements
import com.google.gson.annotations.SerializedName

/**
 * A gallery list fills items; a single gallery looked up by codename fills item.
 */
class GalleryResponse {

    @SerializedName("item")
    val item: MediaElements? = null

    @SerializedName("items")
    val items: List<MediaElements>? = null
}
