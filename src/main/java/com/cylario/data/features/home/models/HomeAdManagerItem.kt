package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoStringValue
import com.google.gson.annotations.SerializedName

/**
 * Ad-manager slot, named by its ad unit tag.
 */
class HomeAdManagerItem(
    @SerializedName("tag")
    val tag: KenticoStringValue?
) : HomeItem()
