/*
 * Builds a baseball team entity from a match-info team and returns null for a null team, which
 * lets callers reject the match.
 */
package com.galvimex.perfrommapper.baseball

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class BaseballTeamMapper {

    fun mapTeam(team: MatchInfo.Team?): BaseballTeamEntity? {
        if (team == null) return null
        return BaseballTeamEntity(
            team.id.orEmpty(),
            null,
            team.name,
            team.shortName,
            team.code
        )
    }
}
