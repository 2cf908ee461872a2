/*
 * Gson model of a link target's codename and type, both nullable.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoUrlValue(
    @SerializedName("codename")
    val codename: String?,
    @SerializedName("type")
    val type: String?
)
