/*
 * Converts a match-feed team into a basketball team entity, mapping code to abbreviation and a
 * missing id to an empty string.
 */
package com.galvimex.perfrommapper.basket

import com.galvimex.domainmodels.basket.BasketTeamEntity
import com.galvimex.perform.soccer.MatchInfo

class BasketTeamMapper {
    fun mapTeam(team: MatchInfo.Team?): BasketTeamEntity? = team?.let {
        BasketTeamEntity(
                id = it.id.orEmpty(),
                name = it.name,
                shortName = it.shortName,
                abbreviation = it.code
        )
    }
}
