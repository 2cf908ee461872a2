/*
 * Gson model of one team's row in an American football standings table. Every value, the counts
 * included, is a nullable string, so a missing key gives null and any arithmetic needs parsing
 * first. Rank, points, netPoints and winPercentage are read from the feed and are not derived here
 * from the other fields.
 */
package com.galvimex.perform.amfoot.standing

import com.google.gson.annotations.SerializedName

/**
 * Represent 'rankingItem' node from the American football standings feed. Values stay as sent.
 */
class AmfootRankingItem {
    @SerializedName("rank")
    val rank: String? = null
    @SerializedName("points")
    val points: String? = null
    @SerializedName("contestantId")
    val contestantId: String? = null
    @SerializedName("contestantName")
    val contestantName: String? = null
    @SerializedName("matchesPlayed")
    val matchesPlayed: String? = null
    @SerializedName("matchesWon")
    val matchesWon: String? = null
    @SerializedName("matchesLost")
    val matchesLost: String? = null
    /**
     * Tied games are kept apart, so won plus lost alone need not equal matchesPlayed.
     */
    @SerializedName("matchesTied")
    val matchesTied: String? = null
    @SerializedName("pointsScored")
    val pointsScored: String? = null
    @SerializedName("pointsConceded")
    val pointsConceded: String? = null
    @SerializedName("netPoints")
    val netPoints: String? = null
    @SerializedName("winPercentage")
    val winPercentage: String? = null
}
