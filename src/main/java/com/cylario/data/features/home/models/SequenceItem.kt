package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

/**
 * One block of the home feed: its layout and the items shown in it.
 */
class SequenceItem(
    @SerializedName("layout_type")
    val layoutType: String? = null,
    @SerializedName("content")
    val homeContent: HomeContent? = null
)
