/*
 * Holds one driver's row in the championship standings, decoded by Gson from JSON, with team,
 * nationality and result fields; every value, counts and positions included, is kept as a String.
 */
package com.galvimex.perform.motorsports.ranking

import com.google.gson.annotations.SerializedName

/**
 * Because position, wins and totalPoints are Strings, comparing them directly orders them as text:
 * "10" sorts before "9" unless they are parsed to numbers first.
 */
data class PeopleRanking(
    @SerializedName("position")
    val position: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("nationalityId")
    val nationalityId: String,

    @SerializedName("teamAreaId")
    val teamAreaId: String,

    @SerializedName("teamArea")
    val teamArea: String,

    @SerializedName("team")
    val team: String,

    @SerializedName("runnerUp")
    val runnerUp: String,

    @SerializedName("third")
    val third: String,

    @SerializedName("teamId")
    val teamId: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("driverNumber")
    val driverNumber: String,

    @SerializedName("racesWithPoints")
    val racesWithPoints: String,

    @SerializedName("nationality")
    val nationality: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("totalPoints")
    val totalPoints: String,

    @SerializedName("wins")
    val wins: String
) {
    /**
     * String conversion yields only the last name, so drivers who share a surname print the same.
     */
    override fun toString(): String {
        return lastName
    }
}
