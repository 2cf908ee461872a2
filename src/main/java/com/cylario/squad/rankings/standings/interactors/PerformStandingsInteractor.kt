package com.cylario.squad.rankings.standings.interactors

import com.cylario.core.repositories.squad.perform.PerformRepository
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import io.reactivex.Single

/**
 * Perform's standings feed (the women's and youth squads); it is keyed by the season alone.
 */
class PerformStandingsInteractor(private val performRepository: PerformRepository) : StandingsInteractor {
    override fun getStandings(competitionId: String, seasonId: String, teamId: String): Single<SoccerStandingStageEntity> =
        performRepository.getStandings(seasonId, teamId)
}
