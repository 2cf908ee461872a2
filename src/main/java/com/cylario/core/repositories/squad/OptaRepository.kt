/*
 * Declares reads of match, calendar, round, preview, player, standings and event data. Each call
 * returns an RxJava Single, which delivers exactly one value or an error.
 */
package com.cylario.core.repositories.squad

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.utils.Optional
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity

import io.reactivex.Single

interface OptaRepository {

    /**
     * An RxJava 2 Single cannot emit null, so a missing result arrives as an empty Optional.
     */
    fun findMatchResult(competitionId: String, seasonId: String, matchId: String): Single<Optional<MatchResultEntity>>

    fun getCalendarMatches(withLiveStatus: Boolean, competition: CompetitionEntity, teamId: String?): Single<List<MatchItem>>

    fun getRoundResults(competition: CompetitionEntity, roundId: String): Single<List<MatchItem>>

    fun getMatchPreview(matchId: String?, competition: CompetitionEntity): Single<PreMatchEntity>

    fun getPlayersList(competitionId: String, seasonId: String, teamId: String?): Single<List<PlayerEntity>>

    /**
     * All three ids are nullable here, unlike getPlayersList, which requires both competition and
     * season ids.
     */
    fun getStandings(competitionId: String?, seasonId: String?, teamId: String?): Single<SoccerStandingStageEntity>

    fun getMatchDetail(matchId: String): Single<MatchItem>

    fun getMatchEvents(matchId: String, competition: CompetitionEntity?): Single<List<MatchEvent>>
}
