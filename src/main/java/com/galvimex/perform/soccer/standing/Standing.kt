/*
 * Holds one team's row in a league table as read by Gson, with rank, form, match counts, goals and
 * points, and identity resting on contestantId alone.
 */
package com.galvimex.perform.soccer.standing

import com.google.gson.annotations.SerializedName

class Standing {
    @SerializedName("rank")
    val rank: Int = 0

    @SerializedName("lastRank")
    val lastRank: Int = 0

    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("contestantName")
    val contestantName: String? = null

    @SerializedName("contestantShortName")
    val contestantShortName: String? = null

    @SerializedName("goaldifference")
    val goaldifference: String? = null

    @SerializedName("contestantCode")
    val contestantCode: String? = null

    @SerializedName("lastSix")
    val lastSix: String? = null

    @SerializedName("matchesLost")
    val matchesLost: Int = 0

    @SerializedName("goalsAgainst")
    val goalsAgainst: Int = 0

    @SerializedName("matchesDrawn")
    val matchesDrawn: Int = 0

    @SerializedName("matchesPlayed")
    val matchesPlayed: Int = 0

    @SerializedName("goalsFor")
    val goalsFor: Int = 0

    @SerializedName("matchesWon")
    val matchesWon: Int = 0

    @SerializedName("points")
    val points: Int = 0

    /**
     * Two rows are equal when their contestantId matches, so the same team at different ranks
     * compares equal, and two rows with null ids are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Standing) {
            return contestantId == other.contestantId
        }
        return false
    }

    /**
     * Agrees with equals: only contestantId feeds the hash, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return contestantId?.hashCode() ?: 0
    }
}
