package com.cylario.squad.matchcenter.flow.models

import com.cylario.core.repositories.squad.Goal

/**
 * A match for the match header: the match, both teams' table places and their goal scorers.
 */
interface MatchCenterMatchUi : MatchUi {
    val homeStandings: MatchCenterStandingUi?
    val awayStandings: MatchCenterStandingUi?
    val homeGoals: List<Goal>
    val awayGoals: List<Goal>
}
