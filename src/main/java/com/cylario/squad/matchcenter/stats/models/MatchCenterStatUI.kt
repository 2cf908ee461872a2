/*
 * Builds the two-sided bars of the match stats screen from one MatchItem, each a DoubleStatValue
 * of home label, away label and home weight. Possession and duels are worked out here with their
 * own zero handling, while interceptions, offsides and corners go straight to calculateDoubleStat
 * with the home and away values.
 */
package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.calculateDoubleStat
import com.cylario.squad.utils.calculateDoubleStatProgress
import com.cylario.squad.utils.concatWithTextSize
import com.cylario.squad.utils.formatPercent
import com.cylario.squad.views.DoubleStatValue
import com.galvimex.coreui.utils.extensions.spToPx

data class MatchCenterStatUI(val matchItem: MatchItem) {

    val ballPossession = getPossessionStat()

    val duelsWon: DoubleStatValue = calculateDuels()

    val interceptions = calculateDoubleStat(matchItem.homeTeam.stat?.interceptions, matchItem.awayTeam.stat?.interceptions)

    val offsides = calculateDoubleStat(matchItem.homeTeam.stat?.offsides, matchItem.awayTeam.stat?.offsides)

    val corners = calculateDoubleStat(matchItem.homeTeam.stat?.corners, matchItem.awayTeam.stat?.corners)

    //Just in case when both of the sides possession is 0 we should also set as 50%
    private fun getPossessionStat(): DoubleStatValue {
        // A missing value counts as 50. Only the home value drives the labels and weight, and the
        // away value is read just for the both-zero check. For example, home 62 gives "62 %", "38
        // %" and weight 0.62, and a null home with away 0 still shows 50 % against 50 %.
        val possessionHomePercent = matchItem.homeTeam.stat?.possessionPercent ?: 50
        val possessionAwayPercent = matchItem.awayTeam.stat?.possessionPercent ?: 50

        var left = formatPossession(possessionHomePercent)
        var right = formatPossession(100 - possessionHomePercent)
        var leftWeight = possessionHomePercent / 100f

        // Without this branch, home 0 would show 0 % against 100 % and an empty home bar.
        if (possessionHomePercent == 0 && possessionAwayPercent == 0) {
            left = formatPossession(0)
            right = formatPossession(0)
            leftWeight = .5f
        }

        return DoubleStatValue(left, right, leftWeight)
    }

    private fun formatPossession(posessionPercent: Int): CharSequence {
        // The number is drawn at 36sp and the " %" suffix at 22sp, both turned into pixels before
        // they are joined.
        return concatWithTextSize(posessionPercent.toString(), 36.spToPx(), " %", 22.spToPx())
    }

    private fun calculateDuels(): DoubleStatValue {
        val homeTeamDuelsWon = matchItem.homeTeam.stat?.duelsWon ?: 0
        val awayTeamDuelsWon = matchItem.awayTeam.stat?.duelsWon ?: 0
        val totalDuels = homeTeamDuelsWon + awayTeamDuelsWon
        // Missing duel counts are 0. The away label is formatPercent of 1 minus the home weight,
        // so both labels come from one value.
        val leftWeight = calculateDoubleStatProgress(homeTeamDuelsWon, totalDuels)

        // With no duels at all, both sides show "0%" instead of formatted weights, though the
        // weight itself still comes from calculateDoubleStatProgress with a total of 0.
        val left = if (totalDuels == 0) "0%" else formatPercent(leftWeight)
        val right = if (totalDuels == 0) "0%" else formatPercent(1 - leftWeight)

        return DoubleStatValue(left, right, leftWeight)
    }
}
