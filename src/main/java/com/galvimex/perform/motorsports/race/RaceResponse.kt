package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

/**
 * Fields bind to the JSON keys named in SerializedName, and race holds plain strings.
 */
data class RaceResponse(
    @SerializedName("lastUpdated")
    val lastUpdated: String,

    @SerializedName("race")
    val race: List<String>
)
