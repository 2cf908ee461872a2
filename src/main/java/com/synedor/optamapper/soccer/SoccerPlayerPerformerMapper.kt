/*
 * Turns an Opta F15 player feed into player performer entities. Each player's team is built
 * through the injected SoccerMatchTeamMapper, and goals, assists and cards are read from named
 * stats.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.performer.SoccerPlayerEntity
import com.galvimex.domainmodels.soccer.performer.SoccerPlayerPerformerEntity
import com.galvimex.models.opta.f15.F15SoccerFeed
import com.galvimex.models.opta.f15.PlayerOpta
import com.galvimex.utils.SportsUtils

class SoccerPlayerPerformerMapper(
        private val teamMapper: SoccerMatchTeamMapper) {
    fun mapResponse(response: F15SoccerFeed): List<SoccerPlayerPerformerEntity> {
        // Players that mapPerformer rejects, those without a team, are left out of the list.
        return response.players.mapNotNull { mapPerformer(it) }
    }

    fun mapPerformer(player: PlayerOpta): SoccerPlayerPerformerEntity? {
        val team = player.team
        // A player with no team yields null rather than a partial entity.
        team ?: return null
        val yellowCards = player.getStatInt("total yellow card")
        val redCards = player.getStatInt("total red card")
        // The extracted id, or an empty string when it is absent, serves as both the performer id
        // and the player id. The last argument is the card total: 2 yellows and 1 red give 3.
        return SoccerPlayerPerformerEntity(SportsUtils.extractId(player.id) ?: "",
                                           SoccerPlayerEntity(id = SportsUtils.extractId(player.id) ?: "",
                                                              firstName = player.getStat("first name"),
                                                              lastName = player.getStat("last name"),
                                                              displayName = player.name,
                                                              team = teamMapper.mapSoccerTeam(team)),
                                           player.getStatInt("total goals"),
                                           player.getStatInt("total assists"),
                                           yellowCards,
                                           redCards,
                                           null,
                                           yellowCards + redCards)
    }
}
