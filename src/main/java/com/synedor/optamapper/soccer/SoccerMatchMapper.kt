/*
 * Converts Opta match feed objects into domain soccer entities: full match entities, pre-match
 * previews, and small entries for earlier meetings. mapMatchEntity builds teams through
 * SoccerMatchTeamMapper, clock data through SoccerMatchTimeMapper and scores through
 * MatchCommonMapper. When an F26 result is supplied, it takes precedence over the feed object for
 * both time and status. The resolved status then decides whether scores are mapped at all.
 * Previews come from MatchPreview, with head-to-head results aggregated into win/draw/loss and
 * goal totals and form strings turned into lists of form values.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.domainmodels.soccer.preview.SoccerMatchPreviewEntity
import com.galvimex.domainmodels.soccer.preview.SoccerSmallMatchEntity
import com.galvimex.domainmodels.soccer.preview.SoccerTeamFormValue
import com.galvimex.domainmodels.soccer.preview.SoccerTeamPreviousResultStatsEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.models.opta.BaseMatchOpta
import com.galvimex.models.opta.MatchData
import com.galvimex.models.opta.f2.MatchPreview
import com.galvimex.models.opta.f26.F26Result
import com.galvimex.models.opta.f9.F9MatchData
import com.galvimex.models.sport.Match
import java.text.ParseException
import java.util.Date

class SoccerMatchMapper(
    private val teamMapper: SoccerMatchTeamMapper,
    private val timeMapper: SoccerMatchTimeMapper,
    private val matchCommonMapper: MatchCommonMapper
) {

    /**
     * Round and stage labels are compared verbatim and case-sensitively in mapRoundType.
     */
    companion object {
        const val MATCH_TYPE_REGULAR = "Regular"
        const val STAGE_ROUND = "Round"
        private const val STAGE_QUARTER_FINAL = "Quarter-Finals"
        private const val STAGE_SEMI_FINAL = "Semi-Finals"
        private const val STAGE_ROUND_16 = "Round of 16"
        private const val STAGE_ROUND_32 = "Round of 32"
        private const val STAGE_FINAL = "Final"
    }

    @Throws(ParseException::class)
    fun mapMatchEntity(match: BaseMatchOpta, f26Result: F26Result?): SoccerMatchEntity? {
        // Either team missing aborts the whole mapping with null, so no half-filled entity is
        // built.
        val homeTeam = teamMapper.mapSoccerTeam(match.homeTeam) ?: return null
        val awayTeam = teamMapper.mapSoccerTeam(match.awayTeam) ?: return null

        // When an F26 result is present, it replaces the feed object as the time source; the
        // current wall-clock millis are passed alongside either one.
        val matchTime = if (f26Result != null) {
            timeMapper.mapFrom(f26Result, System.currentTimeMillis())
        } else {
            timeMapper.mapFrom(match, System.currentTimeMillis())
        }

        // Status is resolved first because it gates whether scores are mapped in
        // mapMatchInfoEntity.
        val matchStatus = getMatchStatus(match, f26Result)

        // A null id becomes an empty string, and isTba is always false for matches mapped here.
        return SoccerMatchEntity(
            matchId = match.id ?: "",
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            date = Date(match.date),
            isTba = false,
            matchStatus = matchStatus,
            matchInfo = mapMatchInfoEntity(match, matchStatus, f26Result),
            matchTime = matchTime
        )
    }

    private fun mapMatchInfoEntity(
        matchData: BaseMatchOpta,
        matchStatus: MatchStatusEntity,
        f26Result: F26Result?
    ): SoccerMatchInfoEntity {
        val competition = SoccerMatchCompetitionEntity(
            id = matchData.competitionId ?: "",
            name = matchData.competitionName ?: ""
        )

        // Score and penalty score are only requested from MatchCommonMapper when the status
        // reports hasScore(); otherwise both stay null even if the feed carries numbers.
        val matchScoreEntity: ScoreEntity? = if (matchStatus.hasScore()) {
            matchCommonMapper.mapMatchScore(matchData, f26Result)
        } else {
            null
        }

        val matchPenaltyScoreEntity: ScoreEntity? = if (matchStatus.hasScore()) {
            matchCommonMapper.mapMatchPenaltyScore(matchData, f26Result)
        } else {
            null
        }

        // MatchData keeps the match day in its nested matchInfo; every other feed type falls back
        // to its gameWeek field.
        val matchDay = if (matchData is MatchData) {
            matchData.matchInfo.matchDay
        } else {
            matchData.gameWeek
        }

        // Only MatchData and F9MatchData expose a match type. Other feeds get an empty string,
        // which is not "Regular", so mapRoundType then decides on the round name.
        val matchType = if (matchData is MatchData) {
            matchData.matchInfo.matchType
        } else if (matchData is F9MatchData) {
            matchData.matchInfo.matchType
        } else {
            ""
        }

        // The round id is the match day as text; for example, matchDay 7 gives roundId "7" and
        // roundNumber 7.
        val round = SoccerRoundEntity(
            roundId = matchDay.toString(),
            roundName = matchData.roundName,
            roundNumber = matchDay,
            roundType = mapRoundType(matchType, matchData.roundName, matchDay)
        )

        return SoccerMatchInfoEntity(
            round = round,
            venue = mapVenue(matchData),
            competition = competition,
            score = matchScoreEntity,
            penaltyScore = matchPenaltyScoreEntity
        )
    }

    /**
     * Attendance is read only from F9 feeds and becomes null when the text is not an integer;
     * capacity is never filled.
     */
    private fun mapVenue(matchData: BaseMatchOpta?): SoccerVenueEntity? {
        return matchData?.let {
            SoccerVenueEntity(
                id = it.venueId ?: "",
                name = it.venueName,
                city = it.city,
                attendance = (it as? F9MatchData)?.attendance?.toIntOrNull(),
                capacity = null
            )
        }
    }

    /**
     * Regular matches and matches without a round name are classed by match day alone, so
     * matchType "Regular" with roundName "Final" and matchDay 0 yields UNKNOWN, not FINAL.
     * Otherwise the round name must equal a stage label exactly: "Semi-Finals" gives SEMI_FINAL
     * while "Semi Finals" gives UNKNOWN.
     */
    fun mapRoundType(matchType: String?, roundName: String?, matchDay: Int): SoccerRoundTypeEntity {
        return if (roundName.isNullOrEmpty() || matchType == MATCH_TYPE_REGULAR) {
            if (matchDay > 0) {
                SoccerRoundTypeEntity.MATCH_DAY
            } else {
                SoccerRoundTypeEntity.UNKNOWN
            }
        } else {
            when (roundName) {
                STAGE_FINAL -> SoccerRoundTypeEntity.FINAL
                STAGE_QUARTER_FINAL -> SoccerRoundTypeEntity.QUARTER_FINAL
                STAGE_SEMI_FINAL -> SoccerRoundTypeEntity.SEMI_FINAL
                STAGE_ROUND_16 -> SoccerRoundTypeEntity.STAGE_ROUND_16
                STAGE_ROUND_32 -> SoccerRoundTypeEntity.STAGE_ROUND_32
                STAGE_ROUND -> SoccerRoundTypeEntity.ROUND
                else -> SoccerRoundTypeEntity.UNKNOWN
            }
        }
    }

    /**
     * An F26 result, when present, fully decides the status; otherwise any feed status other than
     * the four listed becomes ABANDONED.
     */
    private fun getMatchStatus(matchData: BaseMatchOpta, result: F26Result?): MatchStatusEntity {
        return if (result != null) {
            mapF26Status(result)
        } else {
            when (matchData.status) {
                Match.Status.PREMATCH -> MatchStatusEntity.PRE_MATCH
                Match.Status.LIVE -> MatchStatusEntity.LIVE
                Match.Status.POSTMATCH -> MatchStatusEntity.FINISHED
                Match.Status.POSTPONED -> MatchStatusEntity.POSTPONED
                else -> MatchStatusEntity.ABANDONED
            }
        }
    }

    /**
     * Branch order matters: period "PreMatch" wins over any matchStatus, FULL is checked before
     * the live states, and unrecognised statuses default to PRE_MATCH rather than ABANDONED as in
     * the feed path.
     */
    private fun mapF26Status(result: F26Result): MatchStatusEntity = when {
        result.period == "PreMatch" -> MatchStatusEntity.PRE_MATCH
        result.matchStatus == "FULL" -> MatchStatusEntity.FINISHED
        result.matchStatus == "LIVE" ||
                result.matchStatus == "HALFTIME" ||
                result.matchStatus == "HALF-TIME" -> MatchStatusEntity.LIVE
        result.matchStatus == "POSTPONED" -> MatchStatusEntity.POSTPONED
        else -> MatchStatusEntity.PRE_MATCH
    }

    fun mapMatchPreview(match: MatchPreview?): SoccerMatchPreviewEntity? {
        if (match == null) return null

        val homeTeam = teamMapper.mapSoccerTeam(match, true) ?: return null
        val awayTeam = teamMapper.mapSoccerTeam(match, false) ?: return null

        // A non-positive date rejects the preview, so an epoch-zero timestamp counts as missing
        // here.
        if (match.date <= 0) return null

        val matchData = match.matchData ?: return null

        // Previews only carry the competition id; the name is left empty and the round is not
        // mapped.
        val competition = SoccerMatchCompetitionEntity(
            id = matchData.competitionId ?: "",
            name = ""
        )

        // The other-competitions list holds the same-competition meetings followed by the
        // other-competition ones, so its stats and small matches cover both.
        val previousMeetingsList = match.previousMeetings.orEmpty()
        val allPreviousMeetingsList = previousMeetingsList + (match.previousMeetingsOtherComps.orEmpty())

        return SoccerMatchPreviewEntity(
            id = match.id ?: "",
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            date = Date(match.date),
            competition = competition,
            round = null,
            venue = mapVenue(matchData),
            formHomeTeam = mapFormText(match.homePrevMatches?.formText),
            formAwayTeam = mapFormText(match.awayPrevMatches?.formText),
            previousMeetings = mapCompetitionPreviousResults(previousMeetingsList, homeTeam.teamId),
            previousMeetingsOtherComps = mapCompetitionPreviousResults(allPreviousMeetingsList, homeTeam.teamId),
            smallPreviousMeetings = previousMeetingsList.mapNotNull { mapPreviousMatch(it) },
            smallPreviousMeetingsOtherCompetitions = allPreviousMeetingsList.mapNotNull { mapPreviousMatch(it) }
        )
    }

    /**
     * Only negative dates are rejected, so unlike mapMatchPreview a date of 0 is still mapped.
     * Scores are copied as given, with no status check.
     */
    fun mapPreviousMatch(matchData: MatchData): SoccerSmallMatchEntity? {
        if (matchData.date < 0) return null

        return SoccerSmallMatchEntity(
            id = matchData.id ?: "",
            homeTeam = SoccerTeamEntity(
                teamId = matchData.homeTeamId ?: "",
                name = matchData.homeTeamName
            ),
            awayTeam = SoccerTeamEntity(
                teamId = matchData.awayTeamId ?: "",
                name = matchData.awayTeamName
            ),
            date = Date(matchData.date),
            score = ScoreEntity(
                homeScore = matchData.homeTeamScore,
                awayScore = matchData.awayTeamScore
            ),
            competition = SoccerMatchCompetitionEntity(
                id = matchData.competitionId ?: "",
                name = matchData.competitionName ?: ""
            )
        )
    }

    // Aggregates results and goals from the point of view of the team with the given id
    private fun mapCompetitionPreviousResults(
        allMatches: List<MatchData>,
        homeTeamId: String?
    ): SoccerTeamPreviousResultStatsEntity {
        var wins = 0
        var losses = 0
        var draws = 0
        var goalsFor = 0
        var goalsAgainst = 0

        // A home 2-1 whose homeTeamId equals the given id adds a win, goalsFor 2 and goalsAgainst
        // 1. A home 0-3 with a different homeTeamId adds a win, goalsFor 3 and goalsAgainst 0. Any
        // match whose home id differs is counted as if the given team played away.
        for (it in allMatches) {
            when {
                it.homeTeamScore > it.awayTeamScore -> {
                    if (it.homeTeamId == homeTeamId) {
                        wins++
                    } else {
                        losses++
                    }
                }
                // This is reached only when the home score is not greater, so >= here means the
                // scores are equal.
                it.homeTeamScore >= it.awayTeamScore -> draws++
                else -> {
                    if (it.homeTeamId != homeTeamId) {
                        wins++
                    } else {
                        losses++
                    }
                }
            }
            if (it.homeTeamId == homeTeamId) {
                goalsFor += it.homeTeamScore
                goalsAgainst += it.awayTeamScore
            } else {
                goalsFor += it.awayTeamScore
                goalsAgainst += it.homeTeamScore
            }
        }

        return SoccerTeamPreviousResultStatsEntity(
            wins = wins,
            losses = losses,
            draws = draws,
            goalsFor = goalsFor,
            goalsAgainst = goalsAgainst
        )
    }

    /**
     * Null form text gives null. Each W, L or D becomes a form value in order and any other
     * character is dropped, so "WDLX" gives WIN, DRAW, LOSE.
     */
    private fun mapFormText(formText: String?): List<SoccerTeamFormValue>? = formText?.mapNotNull {
        when (it) {
            'W' -> SoccerTeamFormValue.WIN
            'L' -> SoccerTeamFormValue.LOSE
            'D' -> SoccerTeamFormValue.DRAW
            else -> null
        }
    }
}
