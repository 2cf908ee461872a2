/*
 * Builds the home screen's match header from a match description, choosing between a match layout
 * and a pre-match layout. getMatchHeader first tries getMatch, which loads the match detail and
 * signals a pre-match state by failing with an error whose message is PREMATCH_THROWABLE. Any
 * failure falls back to getPreMatch, and content is enabled there only for that exact message.
 * Both paths zip standings, which default to an empty stage on error, with other sources and pick
 * the home and away rows by team id before wrapping the result in a HomeEntity with the matching
 * layout type.
 */
package com.cylario.home.home.interactors

import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.PlayerStatKey
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.core.repositories.man_of_match.ManOfMatchResponseEntity
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.core.utils.Optional
import com.cylario.home.home.interactors.models.HomeMatchEntity
import com.cylario.home.home.interactors.models.HomePlayerEntity
import com.cylario.home.home.interactors.models.HomePreMatchEntity
import com.cylario.squad.utils.getAsInt
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class HomeMatchInteractor(
    internal val optaRepository: OptaRepository,
    internal val manOfMatchRepository: ManOfMatchRepository,
        private val kenticoContentRepository: KenticoContentRepository
) {
    /**
     * Errors are told apart only by message text, so a network or parsing failure in getMatch
     * still yields a pre-match header, just with isContentEnabled set to false.
     */
    fun getMatchHeader(teamId: String, matchResponse: MatchDescriptionEntity): Single<HomeEntity> =
            getMatch(matchResponse)
                    .onErrorResumeNext { throwable ->
                        if (throwable.message == PREMATCH_THROWABLE) {
                            getPreMatch(matchResponse, teamId, true)
                        } else {
                            getPreMatch(matchResponse, teamId, false)
                        }
                    }

    private fun getPreMatch(matchResponse: MatchDescriptionEntity,
                            teamId: String,
                            isContentEnabled: Boolean): Single<HomeEntity> {
        val competition = matchResponse.competitionEntity

        // The preview has no error fallback, so if it fails the zip fails and the whole header
        // Single errors.
        val matchPreview = optaRepository.getMatchPreview(matchResponse.matchId, competition)
        // An empty stage means no group rows, so the home and away standings below come out null
        // rather than failing the zip.
        val standings = optaRepository.getStandings(competition.id, competition.seasonId, null)
                .onErrorReturn { SoccerStandingStageEntity("", "", listOf()) }

        // A failed squad fetch becomes an empty list, so the player to watch is not found and the
        // stat arguments are built from null.
        val squadList = optaRepository
                .getPlayersList(competition.id, competition.seasonId, teamId)
                .onErrorReturn { listOf() }

        return Singles.zip(matchPreview, standings, squadList) { match, standing, players ->
            val playerToWatch = players.firstOrNull { it.playerId == matchResponse.playerToWatch.playerId }
            // The display name is the first initial, a period and the last name, so "Ana" and
            // "Silva" give "A. Silva"; an empty first name gives ". Silva".
            HomePreMatchEntity(
                    match,
                    standing.groups.flatMap { it.standings }.firstOrNull { it.team.teamId == match.homeTeamId },
                    standing.groups.flatMap { it.standings }.firstOrNull { it.team.teamId == match.awayTeamId },
                    matchResponse.gameSponsorUrl,
                    HomePlayerEntity(
                            matchResponse.playerToWatch.playerId,
                            "${matchResponse.playerToWatch.playerFirstName.firstOrNull() ?: ""}. ${matchResponse.playerToWatch.playerLastName}",
                            playerToWatch?.playerStat
                                    ?.run { getStatValue(matchResponse.playerToWatch.playerStatKey, this) }
                                    .getAsInt(),
                            matchResponse.playerToWatch.playerStatKey,
                            playerToWatch?.playerStat?.matches.getAsInt(),
                            matchResponse.playerToWatch.playerImage?.small
                                    ?: ""
                    ),
                    matchResponse.matchProgramUrl,
                    isContentEnabled = isContentEnabled)
        }.map { HomeEntity(HomeEntity.LayoutType.PRE_MATCH, it) }
    }

    private fun getMatch(matchResponse: MatchDescriptionEntity): Single<HomeEntity> {
        val competition = matchResponse.competitionEntity
        // A null match id is turned into an empty string before the detail request.
        val matchId = matchResponse.matchId.orEmpty()

        return optaRepository.getMatchDetail(matchId)
                .flatMap { match ->
                    if (match.isPreMatch) {
                        // Reporting pre-match as an error lets getMatchHeader's onErrorResumeNext
                        // switch to the pre-match path with content enabled.
                        return@flatMap Single.error(Throwable(PREMATCH_THROWABLE))
                    }

                    val standings = optaRepository.getStandings(competition.id, competition.seasonId, null)
                            .onErrorReturn { SoccerStandingStageEntity("", "", listOf()) }

                    // The man-of-match request is made only for finished matches; otherwise an
                    // empty Optional keeps the zip's shape.
                    val manOfMatch = when {
                        match.isFinished -> manOfMatchRepository.getPlayers(match.matchId)
                        else -> Single.just(Optional.empty<ManOfMatchResponseEntity>())
                    }

                    // A response counts only if it is present and carries a non-empty matchId;
                    // otherwise the header gets no man of match.
                    Singles.zip(standings, manOfMatch) { stage, opt ->
                        val mom: ManOfMatchResponseEntity? =
                                if (opt.isPresent && opt.get().matchId.isNotEmpty()) opt.get() else null

                        HomeMatchEntity(
                                match,
                                getManOfMatch(mom),
                                stage.groups.flatMap { it.standings }.firstOrNull { it.team.teamId == match.homeTeam.teamId },
                                stage.groups.flatMap { it.standings }.firstOrNull { it.team.teamId == match.awayTeam.teamId },
                                matchResponse.gameSponsorUrl,
                                matchResponse.mvpSponsorUrl,
                                matchResponse.showMatchReport,
                                matchResponse.liveAudioUrl
                        )
                    }
                }
                .map { HomeEntity(HomeEntity.LayoutType.MATCH, it) }
    }

    /**
     * Returns null for null input; otherwise copies the response with a null players list replaced
     * by an empty one.
     */
    internal fun getManOfMatch(manOfMatch: ManOfMatchResponseEntity?) = manOfMatch?.let {
        it.copy(players = it.players ?: listOf())
    }

    /**
     * Picks the stat named by the configured key; with no key the value is 0.
     */
    private fun getStatValue(key: PlayerStatKey?, stat: PlayerStatEntity) = when (key) {
        PlayerStatKey.GOALS -> stat.goals.goalsTotal
        PlayerStatKey.DUELS_WON -> stat.duelsWon
        PlayerStatKey.GOAL_ASSISTS -> stat.assists
        PlayerStatKey.SAVES_MADE -> stat.saves
        PlayerStatKey.TOTAL_SHOTS -> stat.shots.shotsTotal
        null -> 0
    }

    companion object {
        /**
         * getMatchHeader compares error messages against this exact text, so it must match the
         * message created in getMatch.
         */
        const val PREMATCH_THROWABLE = "Match in prematch state"
        const val OTHER_THROWABLE = "Match is invalid"
    }
}
