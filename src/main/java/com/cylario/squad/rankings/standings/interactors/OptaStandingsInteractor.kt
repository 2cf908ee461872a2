/*
 * Hands the competition, season and team ids unchanged to the Opta repository and returns its
 * standings.
 */
package com.cylario.squad.rankings.standings.interactors

import com.cylario.core.repositories.squad.OptaRepository
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import io.reactivex.Single

/**
 * Opta's standings feed, by competition and season (the men's squad).
 */
class OptaStandingsInteractor(private val optaRepository: OptaRepository) : StandingsInteractor {
    /**
     * No scheduler or error handling is added here; the caller subscribes to the repository's
     * Single directly.
     */
    override fun getStandings(competitionId: String, seasonId: String, teamId: String): Single<SoccerStandingStageEntity> =
        optaRepository.getStandings(competitionId, seasonId, teamId)
}
