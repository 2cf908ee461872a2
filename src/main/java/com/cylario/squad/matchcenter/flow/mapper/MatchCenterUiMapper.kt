/*
 * Combines the MatchUiMapper display fields, the raw MatchItem and both standings, each mapped
 * through MatchCenterStandingsMapper, into one ActiveMatchUi.
 */
package com.cylario.squad.matchcenter.flow.mapper

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.models.ActiveMatchUi
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

class MatchCenterUiMapper(
    private val standingsMapper: MatchCenterStandingsMapper,
    private val matchUiMapper: MatchUiMapper
) {

    /**
     * Either standing may be null; it goes to mapStandings unchanged.
     */
    fun mapFrom(
        match: MatchItem,
        homeStanding: SoccerStandingsEntity?,
        awayStanding: SoccerStandingsEntity?
    ) = ActiveMatchUi(
        matchUi = matchUiMapper.mapFrom(match),
        matchItem = match,
        homeStandings = standingsMapper.mapStandings(homeStanding),
        awayStandings = standingsMapper.mapStandings(awayStanding)
    )
}
