package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

/**
 * Fields bind to the JSON keys named in SerializedName.
 */
data class RaceResponse(
    @SerializedName("lastUpdated")
    val lastUpdated: String,

    @SerializedName("race")
    val race: List<Race>
)
