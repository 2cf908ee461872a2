/*
 * Prepares the passing figures for the home and away teams. Total passes and total crosses become
 * strings. Passes on target and crosses on target become StatValue results from
 * calculateStatPercent, each paired with its own total. Every value is fixed at construction from
 * the match item.
 */
package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.calculateStatPercent
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.StatValue

data class MatchCenterPassesStatUI(private val matchItem: MatchItem) {

    val totalPassesHome: String
    val totalPassesAway: String

    val passesOnTargetHome: StatValue
    val passesOnTargetAway: StatValue

    val crossoversHome: String
    val crossoversAway: String

    val crossoversOnTargetHome: StatValue
    val crossoversOnTargetAway: StatValue

    init {
        val homeStat = matchItem.homeTeam.stat
        totalPassesHome = homeStat?.totalPasses.getAsInt().toString()

        val awayStat = matchItem.awayTeam.stat
        totalPassesAway = awayStat?.totalPasses.getAsInt().toString()

        // The arguments are the on-target count followed by the total it is measured against.
        // Swapping them would invert the ratio.
        passesOnTargetHome = calculateStatPercent(homeStat?.passesOnTarget, homeStat?.totalPasses)
        passesOnTargetAway = calculateStatPercent(awayStat?.passesOnTarget, awayStat?.totalPasses)

        crossoversHome = homeStat?.totalCrossovers.getAsInt().toString()
        crossoversAway = awayStat?.totalCrossovers.getAsInt().toString()

        // Crosses on target are measured against totalCrossovers, not totalPasses, so each
        // percentage keeps its own base.
        crossoversOnTargetHome = calculateStatPercent(homeStat?.crossoversOnTarget, homeStat?.totalCrossovers)
        crossoversOnTargetAway = calculateStatPercent(awayStat?.crossoversOnTarget, awayStat?.totalCrossovers)
    }
}
