package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

/**
 * Banner or big-box ad: its image URLs and the link it opens.
 */
class HomeAdItem(
    @SerializedName("image")
    val image: List<String>?,
    @SerializedName("url")
    val url: String?
) : HomeItem()
