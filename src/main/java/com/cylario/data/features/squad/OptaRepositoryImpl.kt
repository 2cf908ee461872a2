/*
 * Loads Opta XML feeds through OptaApiServiceXml and turns them into the app's standings,
 * calendar, commentary, match detail, preview and player entities using the injected mappers.
 * Config and language are read through getter properties, so each request uses whatever
 * ConfigProvider and SettingsRepository return at that moment. Calendar and round lists join F1
 * fixtures with F26 results through zipWith, pair them by game id and sort them by date. Match
 * detail turns F9 lineups into PlayerItems, with a grid position derived from each team's
 * formation string. Standings and commentary fall back to empty results on error, while the other
 * calls pass errors on to the subscriber.
 */
package com.cylario.data.features.squad

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.LiveFeedType
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.LineFormationData
import com.cylario.core.repositories.squad.MatchEvent
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchResultEntity
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.core.repositories.squad.PreMatchEntity
import com.cylario.core.repositories.squad.TeamFormationData
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.utils.Optional
import com.cylario.core.utils.formatSmallPlayerImage
import com.cylario.data.features.squad.mappers.OptaClubLogosMapper
import com.cylario.data.features.squad.mappers.OptaMatchMapper
import com.cylario.data.features.squad.mappers.PlayerStatMapper
import com.cylario.data.features.squad.mappers.TeamNamesMapper
import com.synedor.optamapper.soccer.SoccerStandingsMapper
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.models.opta.MatchData
import com.galvimex.models.opta.f13.Event
import com.galvimex.models.opta.f26.F26Result
import com.galvimex.models.opta.f9.F9MatchData
import com.galvimex.models.opta.f9.MatchPlayer
import com.galvimex.opta.service.OptaApiServiceXml
import com.galvimex.utils.FormationHelper
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class OptaRepositoryImpl(
    private val configProvider: ConfigProvider,
    private val optaServiceXml: OptaApiServiceXml,
    private val matchMapper: OptaMatchMapper,
    private val standingsMapper: SoccerStandingsMapper,
    private val playerStatMapper: PlayerStatMapper,
    private val settingsRepository: SettingsRepository,
    private val logosMapper: OptaClubLogosMapper,
    private val teamNamesMapper: TeamNamesMapper
) : OptaRepository {

    /**
     * These getters query their providers on every access, so config teams and language are never
     * cached in this class.
     */
    private val config: ConfigEntity
        get() = configProvider.getConfig()
    private val teamNames: List<TeamEntity>
        get() = config.teams
    private val goalkeeperLine: LineFormationData
        get() = LineFormationData(1)
    private val language: String
        get() = settingsRepository.currentLanguage


    /**
     * Keeps only the rows that share the roundId of teamId's row, so a multi-round table shows
     * just that team's group. If teamId has no row, or its row has no roundId, every row is kept.
     * Any error produces a stage with no groups.
     */
    override fun getStandings(competitionId: String?,
                              seasonId: String?,
                              teamId: String?): Single<SoccerStandingStageEntity> {
        return optaServiceXml.getCompetitionF3(competitionId, seasonId)
            .map {
                val regularActual = it.standings
                    .find { standing -> standing.team.teamId == teamId }
                var standings = it.standings
                // regularActual is a val captured before the lambda, which allows the smart cast
                // to a non-null roundId inside the filter.
                if (regularActual?.roundId != null)
                    standings = standings.filter { standing -> standing.roundId == regularActual.roundId }
                SoccerStandingStageEntity(
                    "",
                    null,
                    listOf(
                        SoccerStandingGroupEntity(
                            "",
                            null,
                            standings.map { standing ->
                                standingsMapper.mapStandingsItem(standing)?.run {
                                    // Rows that the mapper maps to null are dropped by
                                    // filterNotNull below. The remaining rows get a logo and long
                                    // name, looked up by team id against the config teams.
                                    copy(team = team.copy(logoImageUrl = logosMapper.mapFrom(team.teamId),
                                        name = teamNamesMapper.mapLongName(
                                            standing.teamId,
                                            standing.teamName ?: "",
                                            teamNames
                                        )))
                                }
                            }.filterNotNull()
                        )
                    )
                )
            }.onErrorResumeNext { Single.just(SoccerStandingStageEntity("", null, emptyList())) }
    }

    override fun getCalendarMatches(withLiveStatus: Boolean,
                                    competition: CompetitionEntity,
                                    teamId: String?): Single<List<MatchItem>> {
        // A null or empty teamId keeps every fixture. Otherwise a match is kept when the team
        // plays at home or away.
        val matches = getF1Matches(competition = competition).map { // filter team id if any
            it.filter { teamId.isNullOrEmpty() || it.homeTeamId == teamId || it.awayTeamId == teamId }
        }
        // Only the live variant makes the extra F26 call and sorts by date. The plain variant
        // attaches no results and keeps the feed order.
        return if (withLiveStatus) matches
            .zipWithMatchResults(competition)
        else matches.map { it.toMatchItems(listOf(competition)) }
    }

    override fun getRoundResults(competition: CompetitionEntity, roundId: String): Single<List<MatchItem>> {
        // matchDay is compared as text, so matchDay 3 matches a roundId of "3" but not "03".
        return getF1Matches(competition = competition)
            .map { it.filter { it.matchInfo.matchDay.toString() == roundId } }
            .zipWithMatchResults(competition = competition)
    }

    /**
     * The F13M feed is used only when a competition is given and its liveTextFeed is F13M.
     * Otherwise the call uses F13. Both requests pass the current language.
     */
    override fun getMatchEvents(matchId: String, competition: CompetitionEntity?): Single<List<MatchEvent>> {
        (if (competition?.liveTextFeed == LiveFeedType.F13M) {
            optaServiceXml.getCommentaryFeedF13M(matchId, language)
        } else {
            optaServiceXml.getCommentaryFeedF13(matchId, language)
        }).map { it.events }
            .toMatchEvents()
            .onErrorResumeNext { Single.just(emptyList<MatchEvent>()) }
            .let {
                return it
            }
    }

    /**
     * Unlike standings and commentary, a failed F9 request is not caught and reaches the
     * subscriber as an error.
     */
    override fun getMatchDetail(matchId: String): Single<MatchItem> {
        optaServiceXml.getMatchDetailsF9(matchId)
            .map { it.matchData }
            .toMatchItem()
            .let {
                return it
            }
    }

    /**
     * The mapper gets only this one competition plus the config teams for name lookups.
     */
    override fun getMatchPreview(matchId: String?, competition: CompetitionEntity): Single<PreMatchEntity> {
        optaServiceXml.getPrematchInfoF2(matchId)
            .map { it.match }
            .map { match -> matchMapper.mapPrematch(match, listOf(competition), config.teams) }
            .let {
                return it
            }
    }

    private fun getF26Results(competitionId: String, seasonId: String): Single<List<F26Result>> {
        return optaServiceXml.getCompetitionF26(competitionId, seasonId)
            .map { feed -> feed.results }
    }

    private fun getF1Matches(competition: CompetitionEntity): Single<List<MatchData>> {
        return optaServiceXml.getCompetitionF1(competition.id, competition.seasonId)
            .map { it.matchData }
    }

    override fun getPlayersList(competitionId: String,
                                seasonId: String,
                                teamId: String?): Single<List<PlayerEntity>> {
        return optaServiceXml.getTeamCompetitionF30(competitionId, seasonId, teamId)
            .map { seasonStat -> seasonStat.team.players?.map { player ->
                playerStatMapper.mapFrom(player, seasonStat.team) } ?: emptyList() }
    }

    /**
     * Every F26 result is mapped before the search. The first one whose matchId matches wins, and
     * no match gives an empty Optional instead of an error.
     */
    override fun findMatchResult(competitionId: String, seasonId: String, matchId: String): Single<Optional<MatchResultEntity>> {
        return getF26Results(competitionId, seasonId)
            .map { listOfResults -> matchMapper.mapMatchResults(listOfResults) }
            .map { results ->
                results.firstOrNull { matchData -> matchData.matchId == matchId }?.let { Optional.of(it) } ?: Optional.empty() }
    }

    /**
     * Both Singles must succeed. If either the fixtures or the F26 request fails, the whole list
     * fails. Items are sorted ascending by date milliseconds.
     */
    private fun Single<List<MatchData>>.zipWithMatchResults(competition: CompetitionEntity): Single<List<MatchItem>> {
        return zipWith(getF26Results(competition.id, competition.seasonId),
            BiFunction { list: List<MatchData>, results: List<F26Result> ->
                list.toMatchItems(listOf(competition), results)
                    .sortedBy { it.date.time }
            })
    }

    /**
     * When results is null, every match is mapped with a null result. Otherwise each match takes
     * the first F26 result whose gameId equals its id.
     */
    private fun List<MatchData>.toMatchItems(competitions: List<CompetitionEntity>,
                                             results: List<F26Result>? = null): List<MatchItem> =
        map { data -> matchMapper.map(
            match= data,
            result= results?.find { result -> result.gameId == data.id },
            competitions= competitions,
            teamShortNames= config.teams
        ) }

    private fun Single<List<Event>>.toMatchEvents(): Single<List<MatchEvent>> =
        map { matches -> matches.map { matchMapper.mapEvent(it) } }

    /**
     * Card counts are split by kind, and null cards or ownGoals count as 0. The index from
     * FormationHelper is raised by one because mapPlayerPosition treats the place as 1-based and
     * subtracts one when it computes the column.
     */
    private fun List<MatchPlayer>.toPlayers(teamFormation: String): MutableList<PlayerItem> {
        return map { player ->
            PlayerItem(
                playerId = player.id,
                name = player.knowName,
                lastName = player.lastName,
                shirtNumber = player.shirtNumber,
                position = player.position,
                goals = player.getStatInt("goals"),
                ownGoals = player.ownGoals?.size ?: 0,
                yellowCards = player.cards?.count { it.isYellow } ?: 0,
                yellowRedCards = player.cards?.count { it.isSecondYellow } ?: 0,
                redCards = player.cards?.count { it.isStraightRed } ?: 0,
                isSubstituted = player.isSubstitute,
                isSubstituteOut = player.isSubstitutedOut(),
                isSubstituteIn = player.isSubstitutedIn(),
                subsTime = player.getSubsTime(),
                formationPlace = player.formationPlace,
                icon = player.id.getLogoUrl(),
                lineupPosition = mapPlayerPosition(
                    (FormationHelper.getPositionOnField(teamFormation, player.formationPlace) + 1).toString(),
                    teamFormation.mapTeamFormation()
                ),
                minutesPlayed = player.getStatInt("mins_played"),
                assists = player.getStatInt("goal_assist")
            )
        }.toMutableList()
    }

    /**
     * A player counts as substituted out or in when any of their substitution entries names their
     * own id as the off or on player.
     */
    private fun MatchPlayer.isSubstitutedOut() = substitutions?.any { it.playerOffId == id } ?: false
    private fun MatchPlayer.isSubstitutedIn() = substitutions?.any { it.playerOnId == id } ?: false

    /**
     * Only the first substitution entry is read. For example, a time of 67 gives "67'". No
     * entries, or a null time, gives null.
     */
    private fun MatchPlayer.getSubsTime(): String? {
        return if (substitutions.isNullOrEmpty()) {
            null
        } else {
            substitutions[0]?.time?.let { "$it'" }
        }
    }

    /**
     * A null player id is passed on as an empty string.
     */
    private fun String?.getLogoUrl() = formatSmallPlayerImage(this ?: "")

    private fun mapPlayerPosition(playerFormation: String?,
                                  teamFormation: TeamFormationData?): PlayerItem.Position? {
        return playerFormation
            ?.toIntOrNull()
            ?.let { formationPlace ->
                teamFormation?.run {
                    var sumLines = 0
                    lines.forEachIndexed { index, lineData ->
                        if (formationPlace > lineData.size + sumLines) {
                            sumLines += lineData.size
                        } else {
                            return PlayerItem.Position(
                                line = index,
                                column = formationPlace - sumLines - 1
                            )
                        }
                    }
                    return null
                }
            }
    }

    /**
     * Each character must be a digit from 1 to 9 and becomes one line of that size. Any other
     * character, such as '0' or '-', makes the whole result null, so "4-4-2" gives null. An empty
     * string gives just the goalkeeper line.
     */
    private fun String?.mapTeamFormation(): TeamFormationData? {
        return if (this == null) null
        else {
            val lines = mutableListOf<LineFormationData>()
            forEach { line ->
                val actualNumber = Character.getNumericValue(line)
                if (actualNumber in 1..9) lines.add(LineFormationData(actualNumber))
                else return null
            }
            TeamFormationData(listOf(goalkeeperLine) + lines)
        }
    }

    /**
     * A team whose formation_used stat has a null value is laid out as "442".
     */
    private fun Single<F9MatchData>.toMatchItem(): Single<MatchItem> =
        map {
            matchMapper.mapData(
                match = it,
                homeTeam = it.homeTeamData.players.toPlayers(
                    teamFormation = it.homeTeamData.getStatByName("formation_used").value
                        ?: "442"
                ),
                awayTeam = it.awayTeamData.players
                    .toPlayers(
                        teamFormation = it.awayTeamData.getStatByName("formation_used").value
                            ?: "442"
                    ),
                shortNames = config.teams
            )
        }
}
