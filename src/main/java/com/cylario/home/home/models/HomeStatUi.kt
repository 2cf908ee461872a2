/*
 * Derives match comparison stats for a home card from one MatchItem: shots, shots on target and
 * passes as home/away pairs, pass accuracy for each team, and possession adjusted by isHomeMatch.
 * Every value is computed once in the property initializers, which run in declaration order after
 * the constructor has set isHomeMatch.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.Team
import com.cylario.squad.utils.calculateDoubleStat
import com.cylario.squad.utils.calculateProgress
import com.cylario.squad.utils.concatWithTextSize
import com.cylario.squad.utils.asInt
import com.cylario.squad.utils.roundStatToInt
import com.cylario.squad.views.DoubleStatValue
import com.cylario.squad.views.StatValue
import com.galvimex.coreui.utils.extensions.spToPx

data class HomeStatUi(
    val matchItem: MatchItem,
    val isHomeMatch: Boolean
) {

    val totalShots: DoubleStatValue = calculateDoubleStat(
        matchItem.homeTeam.stat?.totalShots,
        matchItem.awayTeam.stat?.totalShots
    )
    val onTarget: DoubleStatValue = calculateDoubleStat(
        matchItem.homeTeam.stat?.shotsOnTarget,
        matchItem.awayTeam.stat?.shotsOnTarget
    )
    val passes: DoubleStatValue = calculateDoubleStat(
        matchItem.homeTeam.stat?.totalPasses,
        matchItem.awayTeam.stat?.totalPasses
    )
    val homePassAccuracy = calculatePassAccuracy(matchItem.homeTeam)
    val awayPassAccuracy = calculatePassAccuracy(matchItem.awayTeam)
    /**
     * Always takes the home team's possession; the away share is derived inside
     * calculateBallPossession.
     */
    val ballPossession = calculateBallPossession(matchItem.homeTeam)

    // For away matches the possession shown is the complement of the home team's share
    private fun calculateBallPossession(team: Team): StatValue = team.stat?.possessionPercent.asInt.let {
        val value: Int
        if (isHomeMatch) {
            value = it
        } else {
            value = 100 - it
        }
        // The second argument is the 0 to 1 fraction, so 62 becomes 0.62.
        StatValue(
            value.toString().concatWithTextSize(
                "%",
                14.spToPx()
            ), value / 100f
        )
    }

    private fun calculatePassAccuracy(team: Team): CharSequence {
        val accurate = team.stat?.passesOnTarget.asInt
        val total = team.stat?.totalPasses.asInt
        // The result of calculateProgress for accurate and total is scaled by 100 and rounded,
        // then a % suffix is appended at 10sp, smaller than the 14sp used for possession.
        return "${roundStatToInt(calculateProgress(accurate, total) * 100)}".concatWithTextSize(
            "%",
            10.spToPx()
        )
    }
}
