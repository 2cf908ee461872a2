/*
 * Converts a match-feed team into a soccer team entity: null input gives null, a missing id
 * becomes an empty string, and code becomes the abbreviation.
 */
package com.galvimex.perfrommapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class SoccerMatchTeamMapper {

    fun mapSoccerTeam(team: MatchInfo.Team?): SoccerTeamEntity? {
        return team?.let {
            SoccerTeamEntity(
                    teamId = it.id.orEmpty(),
                    name = it.name,
                    shortName = it.shortName,
                    abbreviation = it.code
            )
        }
    }

}
