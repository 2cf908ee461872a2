/*
 * Declares two one-shot Perform feed reads: a team's standings for a season, and its fixtures in
 * one competition.
 */
package com.cylario.core.repositories.squad.perform

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.squad.MatchItem
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import io.reactivex.Single

/**
 * Perform feed, used for the squads that Opta does not cover.
 */
interface PerformRepository {

    fun getStandings(seasonId: String?, teamId: String?): Single<SoccerStandingStageEntity>

    /**
     * Only competition and seasonId are non-null; teamId and squadType may be null.
     */
    fun getFixtures(teamId: String?, competition: CompetitionEntity, seasonId: String, squadType: SquadType?): Single<List<MatchItem>>
}
