/*
 * Builds one player's details by matching playerId in the squad's player list from the Kentico
 * repository and in a stats list from the Opta repository. Singles.zip emits only after both
 * requests succeed. An Opta failure becomes an empty list, which leaves the stats null, while a
 * Kentico failure fails the whole Single.
 */
package com.cylario.squad.players.details.common.interactors

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.players.PlayerEntity
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class GetPlayerDetailsInteractor(
    private val optaRepository: OptaRepository,
    private val kenticoContentRepository: KenticoContentRepository,
    private val configProvider: ConfigProvider
) {

    private val teamId: String
        get() = configProvider.config.getHomeTeamId(SquadType.MEN)

    /**
     * Null when no MEN competition has this id, and then empty strings are sent as competition and
     * season ids.
     */
    private val competition: CompetitionEntity?
        get() = configProvider.config.getCompetitions(SquadType.MEN).firstOrNull { it.id == "21" }

    fun getPlayerDetails(playerId: String, useMemoryCache: Boolean, squadType: SquadType): Single<PlayerEntity> {
        // Only the Kentico request receives the memory-cache flag.
        val kenticoPlayersList = kenticoContentRepository.getPlayersList(squadType, useMemoryCache)
        val optaPlayersList = optaRepository
            .getPlayersList(competition?.id ?: "", competition?.seasonId ?: "", teamId)
            .onErrorReturn { listOf() }

        return Singles.zip(kenticoPlayersList, optaPlayersList) { kenticoPlayers, optaPlayers ->
            val kenticoPlayer = kenticoPlayers.first { it.playerId == playerId }
            val optaPlayer = optaPlayers.firstOrNull { it.playerId == playerId }
            // The Kentico entity supplies every field except the two stats, which come from the
            // Opta match or are null.
            kenticoPlayer.copy(
                playerStat = optaPlayer?.playerStat,
                teamStat = optaPlayers.firstOrNull { it.playerId == playerId }?.teamStat
            )
        }
    }

}
