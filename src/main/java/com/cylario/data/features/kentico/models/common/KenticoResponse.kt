/*
 * Gson wrapper for a response's nullable list of items whose elements have type T.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoResponse<T>(
    @SerializedName("items")
    val items: List<KenticoItemModel<T>>?
)
