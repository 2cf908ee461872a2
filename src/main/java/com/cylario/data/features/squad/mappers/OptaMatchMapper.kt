/*
 * Turns provider match models into the app's match entities along four paths: fixture data with an
 * optional live result overlay, detailed match data with lineups, pre-match previews, and bare
 * result lists. Apart from its injected collaborators the class holds no state, and each public
 * method builds its result in one pass. Names, logos, round labels, clock time and status are all
 * delegated to those collaborators. mapData is the richest path, since it attaches players,
 * per-team stats, a merged event timeline, goal lists and official names. The current time is read
 * from exactTime on every call, so the same input can give a different match time later.
 */
package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.squad.EventItem
import com.cylario.core.repositories.squad.EventPeriod
import com.cylario.core.repositories.squad.EventType
import com.cylario.core.repositories.squad.Goal
import com.cylario.core.repositories.squad.MatchEvent
import com.cylario.core.repositories.squad.MatchInfo
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchResultEntity
import com.cylario.core.repositories.squad.MatchStatEntity
import com.cylario.core.repositories.squad.MatchStatType
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.core.repositories.squad.PreMatchEntity
import com.cylario.core.repositories.squad.PreviousMeetingResults
import com.cylario.core.repositories.squad.Score
import com.cylario.core.repositories.squad.StatEntity
import com.cylario.core.repositories.squad.Team
import com.cylario.core.repositories.squad.mappers.EventTypeMapper
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.galvimex.models.opta.BaseMatchOpta
import com.galvimex.models.opta.MatchData
import com.galvimex.models.opta.Stat
import com.galvimex.models.opta.f13.Event
import com.galvimex.models.opta.f2.MatchPreview
import com.galvimex.models.opta.f26.F26Result
import com.galvimex.models.opta.f9.F9Goal
import com.galvimex.models.opta.f9.F9MatchData
import com.galvimex.models.opta.f9.F9TeamData
import com.galvimex.models.sport.Match
import java.util.Date
import kotlin.math.roundToInt

/**
 * Every constructor field is a collaborator and none is reassigned, so one instance can be reused
 * for any number of calls.
 */
class OptaMatchMapper(
    private val roundNameMapper: RoundNameMapper,
    private val eventTypeMapper: EventTypeMapper,
    private val exactTime: ExactTime,
    private val clubLogosMapper: OptaClubLogosMapper,
    private val matchTimeMapper: MatchTimeMapper,
    private val teamNameMapper: TeamNamesMapper,
    private val f26MatchStatusMapper: F26MatchStatusMapper
) {
    /**
     * Maps competition match data to a [MatchItem].
     * @param result when given, its scores and status are used instead of the ones from [match].
     */
    fun map(match: MatchData, result: F26Result? = null, competitions: List<CompetitionEntity>, teamShortNames: List<TeamEntity>): MatchItem =
        MatchItem(
            matchId = match.id,
            competitionId = match.competitionId,
            competitionName = getCompetitionName(match, competitions),
            homeTeam = mapTeam(match.homeTeamId, match.homeTeamName, teamShortNames),
            awayTeam = mapTeam(match.awayTeamId, match.awayTeamName, teamShortNames),
            events = emptyList(),
            homeScore = Score(result?.homeTeam?.score ?: match.homeTeamScore, result?.homeTeam?.penScore ?: match.homePenaltyScore, null),
            awayScore = Score(result?.awayTeam?.score ?: match.awayTeamScore, result?.awayTeam?.penScore ?: match.awayPenaltyScore, null),
            matchStatus = getMatchStatus(match, result),
            date = Date(match.date),
            roundName = getRoundName(match.matchInfo?.matchType, match.roundName, match.gameWeek),
            matchDay = match.matchInfo.matchDay,
            venue = match.venueName.orEmpty(),
            venueId = match.venueId.orEmpty(),
            matchWinner = match.matchWinner,
            roundId = "${match.gameWeek}",
            matchTime = if (result != null) {
                // When a result exists, the clock is worked out from the result, the current time
                // and the match together. Otherwise it comes from the match data alone.
                matchTimeMapper.mapFrom(result, exactTime.getTime(), match)
            } else {
                matchTimeMapper.mapFrom(match, exactTime.getTime())
            },
            matchInfo = null,
            matchStats = null,
            isTba = false
        )

    /**
     * A non-null result always decides the status, even if matchData.status says otherwise. The
     * when below is used as an expression, so it must stay exhaustive over Match.Status.
     */
    private fun getMatchStatus(matchData: BaseMatchOpta, result: F26Result?): MatchStatus {
        return if (result != null) {
            f26MatchStatusMapper.mapStatus(result)
        } else {
            when (matchData.status) {
                Match.Status.PREMATCH -> MatchStatus.PRE_MATCH
                Match.Status.LIVE -> MatchStatus.LIVE
                Match.Status.POSTMATCH -> MatchStatus.FINISHED
                Match.Status.POSTPONED -> MatchStatus.POSTPONED
                Match.Status.ABANDONED -> MatchStatus.ABANDONED
            }
        }
    }

    /**
     * Callers pass the game week as matchDay, so the round label is built from the week number and
     * not from the matchInfo match day.
     */
    private fun getRoundName(matchType: String?, roundName: String?, matchDay: Int) = roundNameMapper.mapFrom(matchType, roundName, matchDay)

    private fun getCompetitionName(match: MatchData, competitions: List<CompetitionEntity>) = getCompetitionName(match.competitionId, competitions, match.competitionName)

    /**
     * Looks up the first competition whose id equals competitionId, so later duplicates are
     * ignored. When nothing matches, the feed's own name is used, or an empty string if that is
     * null. For example, with id "8" and no entry "8" in competitions, defaultName "League" is
     * returned.
     */
    private fun getCompetitionName(competitionId: String, competitions: List<CompetitionEntity>, defaultName: String?) =
        competitions.firstOrNull {
            it.id == competitionId
        }?.name ?: defaultName.orEmpty()

    /**
     * Copies the event field by field. The event's id becomes matchId, and the readable title is
     * derived from the raw type string.
     */
    fun mapEvent(event: Event) = MatchEvent(
        matchId = event.id,
        comment = event.comment,
        lastModified = event.lastModified,
        minute = event.minute,
        period = event.period,
        playerRef1 = event.playerRef1,
        playerRef2 = event.playerRef2,
        second = event.second,
        type = event.type,
        time = event.time,
        title = eventTypeMapper.mapFrom(event.type)
    )

    /**
     * The long name must be resolved first, because the short name is derived from it. The fixture
     * path passes no players or stats, so both stay null there.
     */
    private fun mapTeam(teamId: String, optaName: String, teamNames: List<TeamEntity>, players: List<PlayerItem>? = null, statEntity: StatEntity? = null): Team {
        val longName = teamNameMapper.mapLongName(teamId = teamId, optaTeamName = optaName, teamNames = teamNames)
        val shortName = teamNameMapper.mapShortName(teamId = teamId, teamName = longName, teamNames = teamNames)
        return Team(
            teamId = teamId,
            name = longName,
            shortName = shortName,
            logo = clubLogosMapper.mapFrom(teamId),
            stat = statEntity,
            players = players
        )
    }

    /**
     * team is the squad whose goals are read and otherTeam is the opposing squad, so mapData swaps
     * both lists for the away side. For example, an own goal in the home team's list is looked up
     * among the away players, because that is the side whose player scored it. A scorer who is
     * missing from the searched list gives a null player.
     */
    private fun addGoals(match: F9MatchData, isHome: Boolean, team: List<PlayerItem>, otherTeam: List<PlayerItem>): List<Goal> {
        val goals = mutableListOf<Goal>()
        val teamData = if (isHome) {
            match.homeTeamData
        } else {
            match.awayTeamData
        }

        teamData.goals.forEach { goal: F9Goal ->
            goals.add(
                Goal(
                    minute = goal.time,
                    isOwnGoal = goal.isOwn,
                    // an own goal is scored by a player of the other team
                    player = (if (goal.isOwn) otherTeam else team).find { goal.playerId == it.playerId }
                )
            )
        }
        return goals
    }

    /**
     * Events are collected in fixed groups: home goals, away goals, home and away substitutions,
     * bookings, and shootout kicks. The whole list is then ordered newest timestamp first. The
     * sort is stable, so events with equal timestamps keep this group order.
     */
    private fun mapEvents(match: F9MatchData, homeTeam: List<PlayerItem>, awayTeam: List<PlayerItem>): List<EventItem> {
        return mutableListOf<EventItem>().apply {
            // isHome marks the team whose goal list holds the goal, even for an own goal whose
            // player is taken from the away squad.
            match.homeTeamData.goals.forEach { goal ->
                add(
                    EventItem(
                        eventId = goal.eventId.toString(),
                        player = (if (!goal.isOwn) homeTeam else awayTeam).find { goal.playerId == it.playerId },
                        playerOut = null, isOwnGoal = goal.isOwn,
                        timeInt = goal.time, type = EventType.GOAL,
                        isHome = true, eventPeriod = getEventPeriod(goal.period),
                        timeStamp = goal.timeStamp
                    )
                )
            }

            match.awayTeamData.goals.forEach { goal ->
                add(
                    EventItem(
                        eventId = goal.eventId.toString(),
                        player = (if (!goal.isOwn) awayTeam else homeTeam).find { goal.playerId == it.playerId },
                        playerOut = null, isOwnGoal = goal.isOwn,
                        timeInt = goal.time, type = EventType.GOAL, isHome = false, eventPeriod = getEventPeriod(goal.period),
                        timeStamp = goal.timeStamp
                    )
                )
            }

            // player is the one coming on and playerOut the one going off. Both are searched only
            // in the same team's squad.
            match.homeTeamData.substitutions.forEach { substitution ->
                add(
                    EventItem(
                        eventId = substitution.eventId.toString(),
                        player = homeTeam.find { substitution.playerOnId == it.playerId },
                        playerOut = homeTeam.find { substitution.playerOffId == it.playerId },
                        isOwnGoal = false, timeInt = substitution.time, type = EventType.SUBS,
                        isHome = true, eventPeriod = getEventPeriod(substitution.period),
                        timeStamp = substitution.timeStamp
                    )
                )
            }

            match.awayTeamData.substitutions.forEach { substitution ->
                add(
                    EventItem(
                        eventId = substitution.eventId.toString(),
                        player = awayTeam.find { substitution.playerOnId == it.playerId },
                        playerOut = awayTeam.find { substitution.playerOffId == it.playerId }, isOwnGoal = false,
                        timeInt = substitution.time, type = EventType.SUBS, isHome = false, eventPeriod = getEventPeriod(substitution.period),
                        timeStamp = substitution.timeStamp
                    )
                )
            }

            // Bookings without a player id are skipped entirely. The event id is built from the
            // player id, not from a booking id.
            match.homeTeamData.bookings.forEach { booking ->
                if (booking.playerId != null) {
                    val time = booking.timeInt
                    // isYellow is checked first, so a booking flagged as both yellow and second
                    // yellow becomes a plain yellow card. A booking with neither flag is treated
                    // as a red card.
                    val eventType = when {
                        booking.isYellow -> EventType.YELLOW_CARD
                        booking.isSecondYellow -> EventType.SECOND_YELLOW_CARD
                        else -> EventType.RED_CARD
                    }

                    add(
                        EventItem(
                            eventId = booking.playerId.toString(),
                            player = homeTeam.find { booking.playerId == it.playerId }, playerOut = null, isOwnGoal = false, timeInt = time,
                            type = eventType, isHome = true, eventPeriod = getEventPeriod(booking.period),
                            timeStamp = booking.timeStamp
                        )
                    )
                }
            }

            match.awayTeamData.bookings.forEach { booking ->
                if (booking.playerId != null) {
                    val time = booking.timeInt
                    val eventType = when {
                        booking.isYellow -> EventType.YELLOW_CARD
                        booking.isSecondYellow -> EventType.SECOND_YELLOW_CARD
                        else -> EventType.RED_CARD
                    }

                    add(
                        EventItem(
                            eventId = booking.playerId.toString(),
                            player = awayTeam.find { booking.playerId == it.playerId }, playerOut = null, isOwnGoal = false, timeInt = time,
                            type = eventType, isHome = false, eventPeriod = getEventPeriod(booking.period),
                            timeStamp = booking.timeStamp
                        )
                    )
                }
            }

            // Kicks are added only when both the shootout and its shot list are present. timeInt
            // -1 stands for no match minute, the period is fixed to SHOOTOUT, and isMissed is the
            // inverse of isScored.
            match.homeTeamData.shoootOut?.penaltyShots?.forEach { shot ->
                add(
                    EventItem(
                        eventId = shot.playerId,
                        player = homeTeam.find { shot.playerId == it.playerId }, playerOut = null, isOwnGoal = false, timeInt = -1,
                        type = EventType.SHOOTOUT,
                        isHome = true, eventPeriod = EventPeriod.SHOOTOUT,
                        timeStamp = shot.timeStamp,
                        isMissed = !shot.isScored
                    )
                )
            }

            match.awayTeamData.shoootOut?.penaltyShots?.forEach { shot ->
                add(
                    EventItem(
                        eventId = shot.playerId,
                        player = awayTeam.find { shot.playerId == it.playerId }, playerOut = null, isOwnGoal = false, timeInt = -1,
                        type = EventType.SHOOTOUT,
                        isHome = false, eventPeriod = EventPeriod.SHOOTOUT,
                        timeStamp = shot.timeStamp,
                        isMissed = !shot.isScored
                    )
                )
            }
        }.sortedByDescending { it.timeStamp }
    }

    // Periods come either by name or by number; anything unknown counts as the first half
    private fun getEventPeriod(period: String?): EventPeriod {
        // Null, "1" and "FirstHalf" all fall through to FIRST_HALF. For example, "3" and
        // "ExtraFirstHalf" both map to FIRST_EXTRA_HALF.
        return when (period) {
            "SecondHalf" -> EventPeriod.SECOND_HALF
            "ExtraFirstHalf" -> EventPeriod.FIRST_EXTRA_HALF
            "ExtraSecondHalf" -> EventPeriod.SECOND_EXTRA_HALF
            "2" -> EventPeriod.SECOND_HALF
            "3" -> EventPeriod.FIRST_EXTRA_HALF
            "4" -> EventPeriod.SECOND_EXTRA_HALF
            else -> EventPeriod.FIRST_HALF
        }
    }

    /**
     * Both the score goal lists and the timeline read the same squads. The referee is formatted as
     * first then last name, so missing parts leave only a space. Each assistant role is looked up
     * by its label and formatted as the last name, a space, the first initial and a period. A role
     * that is not found gives an empty string. Unlike map, matchDay here is the game week and the
     * winner comes from matchInfo.
     */
    fun mapData(match: F9MatchData, homeTeam: List<PlayerItem>, awayTeam: List<PlayerItem>, shortNames: List<TeamEntity>): MatchItem =
        MatchItem(
            matchId = match.id,
            competitionId = match.competitionId,
            competitionName = match.competitionName,
            homeTeam = mapTeam(match.homeTeamId, match.homeTeamName, shortNames, homeTeam, mapStatEntity(match.homeTeamData)),
            awayTeam = mapTeam(match.awayTeamId, match.awayTeamName, shortNames, awayTeam, mapStatEntity(match.awayTeamData)),
            events = mapEvents(match, homeTeam, awayTeam),
            homeScore = Score(match.homeTeamScore, match.homePenaltyShootout, addGoals(match, true, homeTeam, awayTeam)),
            awayScore = Score(match.awayTeamScore, match.awayPenaltyShootout, addGoals(match, false, awayTeam, homeTeam)),
            matchStatus = getMatchStatus(match, null),
            date = Date(match.date),
            roundName = getRoundName(match.matchInfo?.matchType, match.roundName, match.gameWeek),
            roundId = "${match.gameWeek}",
            venue = match.venueName.orEmpty(),
            venueId = match.venueId.orEmpty(),
            matchWinner = match.matchInfo?.matchWinner,
            matchTime = matchTimeMapper.mapFrom(match, exactTime.getTime()),
            matchDay = match.gameWeek,
            matchInfo = MatchInfo(
                attendance = match.attendance,
                refereeName = "${match.matchOfficials?.officialName?.firstName.orEmpty()} ${match.matchOfficials?.officialName?.lastName.orEmpty()}",
                linesmen1 = match.assistantOfficials?.getOfficial("Lineman 1")
                    ?.let { "${it.lastName.orEmpty()} ${it.firstName?.substring(0, 1).orEmpty()}." }.orEmpty(),
                linesmen2 = match.assistantOfficials?.getOfficial("Lineman 2")
                    ?.let { "${it.lastName.orEmpty()} ${it.firstName?.substring(0, 1).orEmpty()}." }.orEmpty(),
                fourthRef = match.assistantOfficials?.getOfficial("Fourth official")
                    ?.let { "${it.lastName.orEmpty()} ${it.firstName?.substring(0, 1).orEmpty()}." }.orEmpty(),
                goalRef = match.assistantOfficials?.getOfficial("Video Assistant Referee")
                    ?.let { "${it.lastName.orEmpty()} ${it.firstName?.substring(0, 1).orEmpty()}." }.orEmpty()
            ),
            matchStats = mapMatchStatsEntityList(match),
            isTba = false
        )

    /**
     * A null stats list stays null and is not replaced by an empty list. Entries of unrecognised
     * types are dropped.
     */
    private fun mapMatchStatsEntityList(f9MatchData: F9MatchData): List<MatchStatEntity>? {
        return f9MatchData.stats?.mapNotNull { mapMatchStatsEntity(it) }
    }

    /**
     * Only the period start and stop markers are kept. Any other type makes the whole function
     * return null, and the caller then drops that stat.
     */
    private fun mapMatchStatsEntity(stat: Stat): MatchStatEntity? {
        val type = when (stat.type) {
            "first_half_start" -> MatchStatType.FIRST_HALF_START
            "first_half_stop" -> MatchStatType.FIRST_HALF_STOP
            "second_half_start" -> MatchStatType.SECOND_HALF_START
            "second_half_stop" -> MatchStatType.SECOND_HALF_STOP
            "first_half_extra_start" -> MatchStatType.FIRST_HALF_EXTRA_START
            "first_half_extra_stop" -> MatchStatType.FIRST_HALF_EXTRA_STOP
            "second_half_extra_start" -> MatchStatType.SECOND_HALF_EXTRA_START
            "second_half_extra_stop" -> MatchStatType.SECOND_HALF_EXTRA_STOP
            else -> return null
        }
        return MatchStatEntity(type, stat.value)
    }

    /**
     * Every missing stat defaults to 0. Possession arrives as a float and is rounded to the
     * nearest integer, with halves going up, so 52.5 becomes 53.
     */
    private fun mapStatEntity(team: F9TeamData) =
        StatEntity(
            possessionPercent = team.getStatByName("possession_percentage")?.asFloat?.roundToInt() ?: 0,
            duelsWon = team.getStatByName("duel_won")?.asInt ?: 0,
            interceptions = team.getStatByName("interception")?.asInt ?: 0,
            offsides = team.getStatByName("total_offside")?.asInt ?: 0,
            corners = team.getStatByName("corner_taken")?.asInt ?: 0,
            totalShots = team.getStatByName("total_scoring_att")?.asInt ?: 0,
            shotsOnTarget = team.getStatByName("ontarget_scoring_att")?.asInt ?: 0,
            shotsOffTarget = team.getStatByName("shot_off_target")?.asInt ?: 0,
            shotsBlocked = team.getStatByName("blocked_scoring_att")?.asInt ?: 0,
            shotsFromBox = team.getStatByName("attempts_ibox")?.asInt ?: 0,
            shotsOutBox = team.getStatByName("attempts_obox")?.asInt ?: 0,
            totalPasses = team.getStatByName("total_pass")?.asInt ?: 0,
            passesOnTarget = team.getStatByName("accurate_pass")?.asInt ?: 0,
            totalCrossovers = team.getStatByName("total_cross")?.asInt ?: 0,
            crossoversOnTarget = team.getStatByName("accurate_cross")?.asInt ?: 0,
            tackles = team.getStatByName("total_tackle")?.asInt ?: 0,
            wonTackles = team.getStatByName("won_tackle")?.asInt ?: 0,
            defensiveTackles = team.getStatByName("total_clearance")?.asInt ?: 0,
            tackleFouls = team.getStatByName("fk_foul_lost")?.asInt ?: 0,
            yellowCards = team.getStatByName("total_yel_card")?.asInt ?: 0,
            redCards = team.getStatByName("total_red_card")?.asInt ?: 0
        )

    /**
     * Builds the head-to-head record from the upcoming home team's point of view. A meeting hosted
     * by that team counts normally, and any other meeting is counted the other way round. For
     * example, a past meeting hosted by the other club that ended 1-2 counts as a home win here.
     * Equal scores always count as a draw.
     */
    fun mapPrematch(match: MatchPreview, competitions: List<CompetitionEntity>, teamNames: List<TeamEntity>): PreMatchEntity {
        var homeWins = 0
        var draws = 0
        var awayWins = 0
        // Missing lists count as empty. The two lists are concatenated without removing
        // duplicates, so a meeting that appears in both is tallied twice.
        val meetings = match.previousMeetings.orEmpty() + match.previousMeetingsOtherComps.orEmpty()
        meetings.forEach { meeting ->
            if (meeting.homeTeamScore > meeting.awayTeamScore) {
                if (meeting.homeTeamId == match.homeTeamId) {
                    homeWins++
                } else {
                    awayWins++
                }
            } else if (meeting.homeTeamScore == meeting.awayTeamScore) {
                draws++
            } else {
                if (meeting.homeTeamId == match.homeTeamId) {
                    awayWins++
                } else {
                    homeWins++
                }
            }
        }

        // Uses the same lookup as the fixture path: the configured competition name first, then
        // the name from the preview.
        val competitionName = getCompetitionName(match.competitionId, competitions, match.competitionName)
        // The resolved long names are kept in locals because the short names below are derived
        // from them.
        val homeTeam = teamNameMapper.mapLongName(teamId = match.homeTeamId, optaTeamName = match.homeTeamName, teamNames = teamNames)
        val awayTeam = teamNameMapper.mapLongName(teamId = match.awayTeamId, optaTeamName = match.awayTeamName, teamNames = teamNames)

        // The round label is built without a match type. A matchDayId that is not numeric becomes
        // day 0. Form strings are taken straight from each team's previous matches.
        return PreMatchEntity(
            matchId = match.id,
            seasonId = match.seasonId,
            competitionId = match.competitionId,
            competitionName = competitionName,
            roundName = roundNameMapper.mapFrom(matchType = null, roundName = match.roundName, matchDay = match.matchDayId.toIntOrNull() ?: 0),
            matchDate = match.date,
            venueName = match.venueName,
            homeTeamId = match.homeTeamId,
            awayTeamId = match.awayTeamId,
            homeTeamLogo = clubLogosMapper.mapFrom(match.homeTeamId),
            awayTeamLogo = clubLogosMapper.mapFrom(match.awayTeamId),
            homeTeamName = homeTeam,
            homeTeamShortName = teamNameMapper.mapShortName(teamId = match.homeTeamId, teamName = homeTeam, teamNames = teamNames),
            awayTeamName = awayTeam,
            awayTeamShortName = teamNameMapper.mapShortName(teamId = match.awayTeamId, teamName = awayTeam, teamNames = teamNames),
            homeForm = match.homePrevMatches.formText,
            awayForm = match.awayPrevMatches.formText,
            previousMeetingResults = PreviousMeetingResults(homeWins, draws, awayWins)
        )
    }

    /**
     * Produces exactly one entry per result in input order, with the status resolved by the same
     * mapper that map uses for overlays.
     */
    fun mapMatchResults(results: List<F26Result>): List<MatchResultEntity> =
        results.map {
            MatchResultEntity(
                matchId = it.gameId,
                matchStatus = f26MatchStatusMapper.mapStatus(it)
            )
        }
}
