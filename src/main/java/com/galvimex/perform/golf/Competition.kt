/*
 * Area data of a golf competition, each field a nullable string read by Gson.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class Competition(
    @SerializedName("areaId") val areaId: String?,
    @SerializedName("areaName") val areaName: String?,
    @SerializedName("lastUpdated") val lastUpdated: String?
)
