/*
 * Generic Gson model of one content item: its system metadata plus an elements object of type T,
 * both nullable.
 */
package com.cylario.data.features.kentico.models.common

import com.cylario.data.features.kentico.models.KenticoSystem
import com.google.gson.annotations.SerializedName

data class KenticoItemModel<T>(
    @SerializedName("system")
    val system: KenticoSystem?,
    @SerializedName("elements")
    val elements: T?
)
