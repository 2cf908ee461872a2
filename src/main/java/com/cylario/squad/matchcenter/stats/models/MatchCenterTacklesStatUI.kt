/*
 * Derives the tackle figures for both teams from one MatchItem when the object is built: total
 * counts as text, won tackles as a share of each team's own tackles, and two home-versus-away
 * bars.
 */
package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.calculateDoubleStat
import com.cylario.squad.utils.calculateStatPercent
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.DoubleStatValue
import com.cylario.squad.views.StatValue

data class MatchCenterTacklesStatUI(private val matchItem: MatchItem) {

    val totalTacklesHome: String =
        getAsInt(matchItem.homeTeam.stat?.tackles).toString()

    val totalTacklesAway: String =
        getAsInt(matchItem.awayTeam.stat?.tackles).toString()

    /**
     * This pairs wonTackles with the same team's tackles total.
     */
    val tacklesOnTargetHome: StatValue = calculateStatPercent(matchItem.homeTeam.stat?.wonTackles, matchItem.homeTeam.stat?.tackles)

    val tacklesOnTargetAway: StatValue = calculateStatPercent(matchItem.awayTeam.stat?.wonTackles, matchItem.awayTeam.stat?.tackles)

    /**
     * Reads defensiveTackles for both sides; foulsCommited below reads tackleFouls.
     */
    val defenciveClearance = calculateDoubleStat(matchItem.homeTeam.stat?.defensiveTackles, matchItem.awayTeam.stat?.defensiveTackles)

    val foulsCommited = calculateDoubleStat(matchItem.homeTeam.stat?.tackleFouls, matchItem.awayTeam.stat?.tackleFouls)

}
