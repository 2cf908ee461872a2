package com.cylario.squad.rankings.standings.interactors

import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import io.reactivex.Single

/**
 * The table of one competition season, from the feed of the squad's provider.
 */
interface StandingsInteractor {
    fun getStandings(competitionId: String, seasonId: String, teamId: String): Single<SoccerStandingStageEntity>
}
