/*
 * Call-to-action home item with an image list, a target url and a publication date string, on top
 * of HomeItem's fields.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class HomeCtaItem(
    @SerializedName("image")
    val image: List<String>?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("publication_date")
    val publicationDate: String?
) : HomeItem()
