/*
 * Holds one team's row of a basketball standings feed, filled from JSON by Gson, with only rank
 * settable from outside. Counts stay as strings, and private helpers parse them on each read.
 * Derived getters prefer the feed's own games-back and win-percentage strings and compute a value
 * only when those are null. gamesBackInt must be set before strGamesBack is read, as
 * BasketballDivision.calculateGamesBackManually does, or the fallback shows 0.0.
 */
package com.galvimex.perform.basketball.standing

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Represent 'rankingItem' node from the Basketball standings feed
 */
class BasketballRankingItem {
    @SerializedName("rank")
    var rank: String? = null
    @SerializedName("contestantId")
    var contestantId: String? = null
        private set
    @SerializedName("contestantName")
    var contestantName: String? = null
        private set
    @SerializedName("contestantClubName")
    var contestantClubName: String? = null
        private set
    @SerializedName("streak")
    var streak: String? = null
        private set
    @SerializedName("gamesBack")
    var gamesBack: String? = null
        private set
    @SerializedName("matchesPlayed")
    var matchesPlayed: String? = null
        private set
    @SerializedName("matchesWon")
    var matchesWon: String? = null
        private set
    @SerializedName("matchesLost")
    var matchesLost: String? = null
        private set
    @SerializedName("pointsScored")
    var pointsScored: String? = null
        private set
    @SerializedName("pointsConceded")
    var pointsConceded: String? = null
        private set
    @SerializedName("winPercentage")
    var winPercentage: String? = null
        private set

    //games back manually calculated field
    var gamesBackInt: Float = 0f
    /**
     * The fallback prints gamesBackInt with one decimal in an English locale, e.g. a leader at +10
     * and this team at +4 gives 3.0.
     */
    val strGamesBack: String
        get() = gamesBack ?: String.format(Locale.ENGLISH, "%.1f", gamesBackInt)

    /**
     * The fallback is won divided by played with three decimals, e.g. 7 of 10 gives "0.700". Zero
     * played returns "0", which avoids dividing by zero.
     */
    val winPercent: String
        get() = winPercentage
                ?: if (matchesPlayedInt() > 0)
                    String.format(Locale.ENGLISH, "%.3f", matchesWonInt().toFloat() / matchesPlayedInt())
                else
                    "0"

    /**
     * A null value throws from !! and a non-numeric one throws NumberFormatException, and both are
     * caught as 0.
     */
    private fun matchesWonInt() = try {
        matchesWon!!.toInt()
    } catch (e: Exception) {
        0
    }

    private fun matchesPlayedInt() = try {
        matchesPlayed!!.toInt()
    } catch (e: Exception) {
        0
    }

    private fun matchesLostInt() = try {
        matchesLost!!.toInt()
    } catch (e: Exception) {
        0
    }

    /**
     * Sorts the division for games back, e.g. 12 won and 5 lost gives 7.
     */
    val matchesWinLostDiff: Int
        get() = matchesWonInt() - matchesLostInt()

    /**
     * Equality rests only on contestantId, so rows with the same contestant match even if their
     * stats differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is BasketballRankingItem) {
            return contestantId == other.contestantId
        }
        return false
    }

    override fun hashCode(): Int {
        return contestantId.hashCode()
    }
}
