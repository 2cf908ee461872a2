/*
 * Gson model of a stadium location list; items is null when absent.
 */
package com.cylario.data.features.kentico.models.location

import com.google.gson.annotations.SerializedName

class StadiumLocationResponse {

    @SerializedName("items")
    val items: List<StadiumLocationItem>? = null
}
