/*
 * Gson model for one home page: the entities array becomes homeItems, which is null when the key
 * is absent.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class HomeContent(
    @SerializedName("entities")
    val homeItems: List<HomeItem>? = null
)
