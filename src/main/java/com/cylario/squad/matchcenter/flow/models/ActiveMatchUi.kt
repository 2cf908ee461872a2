/*
 * Delegates every MatchUi member to matchUi and adds the raw MatchItem and both standings. It also
 * reads the goal lists from the scores, turning null lists into empty ones.
 */
package com.cylario.squad.matchcenter.flow.models

import com.cylario.core.repositories.squad.Goal
import com.cylario.core.repositories.squad.MatchItem

data class ActiveMatchUi(
        private val matchUi: MatchUi,
        val matchItem: MatchItem,
        override val homeStandings: MatchCenterStandingUi?,
        override val awayStandings: MatchCenterStandingUi?
) : MatchUi by matchUi, MatchCenterMatchUi {

    override val homeGoals: List<Goal>
        get() = matchItem.homeScore.goals ?: emptyList()
    override val awayGoals: List<Goal>
        get() = matchItem.awayScore.goals ?: emptyList()
}
