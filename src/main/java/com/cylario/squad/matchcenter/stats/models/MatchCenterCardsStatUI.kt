/*
 * Holds the yellow and red card counts of the home and away teams as display strings. All four are
 * computed once, at construction, from the match item's team stats.
 */
package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.getAsInt

data class MatchCenterCardsStatUI(private val matchItem: MatchItem) {
    val yellowCardsHome: String
    val yellowCardsAway: String
    val redCardsHome: String
    val redCardsAway: String

    init {
        // When a team has no stat, the safe call yields null, and getAsInt is then applied to that
        // nullable value.
        val homeStat = matchItem.homeTeam.stat
        yellowCardsHome = homeStat?.yellowCards.getAsInt().toString()

        val awayStat = matchItem.awayTeam.stat
        yellowCardsAway = awayStat?.yellowCards.getAsInt().toString()

        redCardsHome = homeStat?.redCards.getAsInt().toString()
        redCardsAway = awayStat?.redCards.getAsInt().toString()
    }
}
