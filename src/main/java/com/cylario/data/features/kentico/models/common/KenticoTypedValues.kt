/*
 * Gson model for a nullable list of values of type T, defaulting to null.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoTypedValues<out T>(
    @SerializedName("value")
    val value: List<T>? = null
)
