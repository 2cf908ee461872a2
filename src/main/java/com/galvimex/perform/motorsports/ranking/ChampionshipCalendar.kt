/*
 * Holds a championship's standings decoded by Gson, with team and driver rankings as separate
 * lists beside the calendar's id, name and update time.
 */
package com.galvimex.perform.motorsports.ranking

import com.google.gson.annotations.SerializedName

data class ChampionshipCalendar(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("lastUpdated")
    val lastUpdated: String,

    @SerializedName("teamRanking")
    val teamRanking: List<TeamRanking>,

    @SerializedName("peopleRanking")
    val peopleRanking: List<PeopleRanking>
) {
    /**
     * Printing a calendar shows only its name.
     */
    override fun toString(): String {
        return name
    }
}
