/*
 * Gson model holding a single nullable string under the value key.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoStringValue(
    @SerializedName("value")
    val value: String?
)
