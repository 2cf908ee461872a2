package com.galvimex.perform.basketball.standing

import com.google.gson.annotations.SerializedName

/**
 * Represent 'division' node from the Basketball standings feed
 */
class BasketballDivision {
    @SerializedName("id")
    var id: String? = null
        private set
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("conference")
    var conference: String? = null
        private set
    @SerializedName("ranking")
    var ranking: List<BasketballRankingItem>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is BasketballDivision) {
            // Equality uses id alone, so two divisions with the same id are equal even if their
            // titles or rankings differ.
            return id == other.id
        }

        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Commit all local changes in the division: pre-calculates Games Back for its ranking
     */
    fun commit() {
        // A null ranking is skipped and no Games Back values are set.
        ranking?.let {
            calculateGamesBackManually(it)
        }
    }

    companion object {
        /**
         * Pre-calculate Games Back for each item in the list according to parameters received from API
         *
         * @param rankings ranking list to operate with
         */
        @JvmStatic
        fun calculateGamesBackManually(rankings: List<BasketballRankingItem>) {
            //division has to be sorted by W-L
            val winner = rankings.sortedByDescending { it.matchesWinLostDiff }.firstOrNull()
            // An empty list has no winner, so every item keeps its previous gamesBackInt.
            winner?.let {
                val winnerWL = it.matchesWinLostDiff

                rankings.forEach {
                    // For example, a leader at 30-10 (diff 20) and a team at 25-15 (diff 10) give
                    // (20-10)/2 = 5.0. Halves are possible.
                    it.gamesBackInt = (winnerWL - it.matchesWinLostDiff).toFloat() / 2
                }
            }
        }
    }
}
