/*
 * Gson model of one array entry with a nullable codename, display name and url.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoValue(
    @SerializedName("codename")
    val codename: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?
)
