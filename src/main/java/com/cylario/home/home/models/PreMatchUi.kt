/*
 * Wraps a MatchUi: members of MatchUi that this class does not override are forwarded to matchUi
 * through delegation. The class adds the pre-match entity and both teams' standings to meet
 * MatchCenterMatchUi.
 */
package com.cylario.home.home.models

import com.cylario.home.home.interactors.models.HomePreMatchEntity
import com.cylario.squad.matchcenter.flow.models.MatchCenterMatchUi
import com.cylario.squad.matchcenter.flow.models.MatchCenterStandingUi
import com.cylario.squad.matchcenter.flow.models.MatchUi
import com.cylario.core.repositories.squad.Goal

/**
 * The next match of the pre-match header, with both teams' standings; no goals before kick-off.
 */
data class PreMatchUi(
        private val matchUi: MatchUi,
        val item: HomePreMatchEntity,
        override val homeStandings: MatchCenterStandingUi?,
        override val awayStandings: MatchCenterStandingUi?
) : MatchUi by matchUi, MatchCenterMatchUi {
    /**
     * Each read returns a new empty list rather than anything from matchUi.
     */
    override val homeGoals: List<Goal>
        get() = emptyList()
    override val awayGoals: List<Goal>
        get() = emptyList()
}
