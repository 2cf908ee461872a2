/*
 * Holds one team's row of a motorsport ranking as Gson-mapped fields. Numeric values such as
 * position, wins and totalPoints are kept as text and never parsed here.
 */
package com.galvimex.perform.motorsports.ranking

import com.google.gson.annotations.SerializedName

data class TeamRanking(@SerializedName("position") val position: String,
                       @SerializedName("id") val id: String,
                       @SerializedName("racesWithPoints") val racesWithPoints: String,
                       @SerializedName("podiums") val podiums: String,
                       @SerializedName("area") val area: String,
                       @SerializedName("team") val team: String,
                       @SerializedName("areaId") val areaId: String,
                       @SerializedName("wins") val wins: String,
                       @SerializedName("totalPoints") val totalPoints: String) {

    /**
     * Returns only the team name, so any string rendering of a ranking, such as a list item, shows
     * just the team.
     */
    override fun toString() = team
}
