/*
 * Holds a Gson-mapped rankings payload with an update timestamp and an optional championship
 * calendar and championship.
 */
package com.galvimex.perform.motorsports.ranking

import com.google.gson.annotations.SerializedName

data class RankingsResponse(
    @SerializedName("championshipCalendar") val championshipCalendar: ChampionshipCalendar? = null,
    @SerializedName("lastUpdated") val lastUpdated: String,
    @SerializedName("championship") val championship: Championship? = null
)
