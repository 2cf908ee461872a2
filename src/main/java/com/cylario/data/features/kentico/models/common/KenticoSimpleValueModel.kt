/*
 * Gson model holding one nullable string; toStringValue and toDate read it.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoSimpleValueModel(
    @SerializedName("value")
    val value: String?
)
