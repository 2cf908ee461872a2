/*
 * Wraps a MatchUi by delegation and adds ticket and match-report flags read from the match item,
 * plus three click callbacks that stay no-ops until a caller assigns them; equality covers only
 * the two constructor values, not the listeners.
 */
package com.cylario.squad.rankings.calendar.models

import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.cylario.squad.matchcenter.flow.models.MatchUi

data class RankingsMatchUI(private val matchUi: MatchUi, val match: MatchItemWithTicketsInfo) : MatchUi by matchUi {
    val hasTicketsButton = match.hasTickets
    val hasMatchReportButton = match.hasMatchReportButton

    var ticketsClickListener: () -> Unit = {}
    var matchReportClickListener: () -> Unit = {}
    var matchCenterClickListener: () -> Unit = {}


    fun onTicketsButtonClick() {
        ticketsClickListener.invoke()
    }

    fun onMatchReportButtonClick() {
        matchReportClickListener.invoke()
    }

    fun onMatchCenterButtonClick() {
        matchCenterClickListener.invoke()
    }
}
