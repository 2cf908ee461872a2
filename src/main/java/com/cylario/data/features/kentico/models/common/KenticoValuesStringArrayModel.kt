/*
 * Gson model holding a nullable list of plain strings under value.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoValuesStringArrayModel(
    @SerializedName("value")
    val value: List<String>?
)
