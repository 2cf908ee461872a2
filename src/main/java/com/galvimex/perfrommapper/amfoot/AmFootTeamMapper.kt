/*
 * Maps a match-info team to the American football team entity.
 */
package com.galvimex.perfrommapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class AmFootTeamMapper {
    /**
     * A null team gives null; a missing id becomes empty and shortName fills balls.
     */
    fun mapTeam(team: MatchInfo.Team?): AmFootTeamEntity? {
        return team?.let {
            AmFootTeamEntity(
                id = it.id.orEmpty(),
                countryCode = null,
                name = it.name,
                balls = it.shortName,
                code = it.code
            )
        }
    }
}
