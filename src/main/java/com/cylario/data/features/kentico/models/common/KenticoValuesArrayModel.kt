/*
 * Gson model holding a nullable list of value entries; the helpers read only the first.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoValuesArrayModel(
    @SerializedName("value")
    val value: List<KenticoValue>?
)
