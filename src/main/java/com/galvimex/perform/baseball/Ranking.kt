/*
 * Gson model of one team's row in a baseball standings table, shared by Conference and Division
 * rankings. Counts are Int and gamesBack and winPercentage are Double. A value that is not a
 * number makes Gson fail the parse rather than give 0.
 */
package com.galvimex.perform.baseball

import com.google.gson.annotations.SerializedName

/**
 * Represent 'rankingItem' node from the baseball standings feed. Missing numbers read as 0.
 */
class Ranking {
    @SerializedName("rank")
    val rank: Int = 0
    @SerializedName("contestantId")
    val contestantId: String? = null
    @SerializedName("contestantName")
    val contestantName: String? = null
    @SerializedName("matchesPlayed")
    val matchesPlayed: Int = 0
    @SerializedName("matchesWon")
    val matchesWon: Int = 0
    @SerializedName("matchesLost")
    val matchesLost: Int = 0
    @SerializedName("pointsScored")
    val pointsScored: Int = 0
    @SerializedName("pointsConceded")
    val pointsConceded: Int = 0
    /**
     * Double so half games such as 1.5 fit.
     */
    @SerializedName("gamesBack")
    val gamesBack: Double = 0.0
    @SerializedName("winPercentage")
    val winPercentage: Double = 0.0
}
