/*
 * Builds SoccerTeamEntity values from three Opta sources: a feed team, one side of a match preview
 * chosen by isHome, and an F15 team.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.models.opta.Team
import com.galvimex.models.opta.f15.F15Team
import com.galvimex.models.opta.f2.MatchPreview

class SoccerMatchTeamMapper {
    fun mapSoccerTeam(team: Team?): SoccerTeamEntity? {
        return team?.let {
            SoccerTeamEntity(
                teamId = team.teamId ?: "",
                name = team.name
            )
        }
    }

    /**
     * Returns null only for a null preview. Unlike the other two overloads, the chosen side's id
     * is copied as given, without an empty-string default.
     */
    fun mapSoccerTeam(match: MatchPreview?, isHome: Boolean): SoccerTeamEntity? {
        return match?.let {
            SoccerTeamEntity(
                teamId = if (isHome) match.homeTeamId else match.awayTeamId,
                name = if (isHome) match.homeTeamName else match.awayTeamName
            )
        }
    }

    fun mapSoccerTeam(team: F15Team): SoccerTeamEntity {
        return SoccerTeamEntity(
            teamId = team.teamId ?: "",
            name = team.name
        )
    }
}
