/*
 * Maps a provider basketball match into a basket match entity together with its live details:
 * period scores, paired team statistics and lineups. mapMatch follows the same steps as the
 * baseball mapper and drops the match when a team or the date is missing. It then hands liveData
 * to mapMatchDetails, which fans out to the stat and lineup helpers. Every helper treats the first
 * lineup as home and the second as away, and gives up with null when either side is absent.
 */
package com.galvimex.perfrommapper.basket

import com.galvimex.domainmodels.basket.BasketCommonStatsEntity
import com.galvimex.domainmodels.basket.BasketGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchDetailsEntity
import com.galvimex.domainmodels.basket.BasketMatchEntity
import com.galvimex.domainmodels.basket.BasketMatchLineupEntity
import com.galvimex.domainmodels.basket.BasketMatchStatsEntity
import com.galvimex.domainmodels.basket.BasketMatchTeamLineupEntity
import com.galvimex.domainmodels.basket.BasketPlayerLineupEntity
import com.galvimex.domainmodels.basket.BasketTeamGoalsStatsEntity
import com.galvimex.domainmodels.basket.BasketVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.domainmodels.utils.parseDate
import com.galvimex.perform.basketball.BasketballMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.TeamLineUp
import com.galvimex.perform.soccer.TeamStatType
import com.galvimex.perfrommapper.common.MatchCommonMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BasketMatchMapper(
    private val teamMapper: BasketTeamMapper,
    private val matchCommonMapper: MatchCommonMapper,
) {

    /**
     * The pattern expects a literal Z after both the date and the time, e.g. 2023-04-01Z
     * 18:05:00Z, and parses the result as UTC.
     */
    private val performDateFormat =
        SimpleDateFormat("yyyy-MM-dd'Z' HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun mapMatch(match: BasketballMatch): BasketMatchEntity? {
        // Attendance is read from the extra match details only when a venue exists; a value that
        // is not a whole number, such as 12,500, becomes null instead of failing.
        val venue = match.matchInfo?.venue?.let { venue ->
            val attendance = match.liveData?.matchDetails?.matchDetailsExtra?.attendance
            BasketVenueEntity(
                id = venue.id.orEmpty(),
                name = venue.shortName,
                attendance = attendance?.toIntOrNull(),
                location = null
            )
        }

        val homeTeam = teamMapper.mapTeam(match.matchInfo?.homeTeam) ?: return null
        val awayTeam = teamMapper.mapTeam(match.matchInfo?.awayTeam) ?: return null
        val scores = match.liveData?.matchDetails?.scores?.total
        val matchStatus = match.liveData?.matchDetails?.matchStatus
        val matchStatusEntity = matchCommonMapper.mapMatchStatus(matchStatus)

        // A total score is set only when the status satisfies hasScore(); otherwise score stays
        // null even if totals were sent.
        val score = if (matchStatusEntity.hasScore()) {
            matchCommonMapper.mapMatchScore(scores)
        } else {
            null
        }

        // Without a time, the match is placed at midnight UTC; if the joined string cannot be
        // parsed, the match is dropped.
        val time = match.matchInfo?.time ?: "00:00:00Z"
        val date =
            parseDate(performDateFormat, "${match.matchInfo?.date} $time")
                ?: return null

        return BasketMatchEntity(
            id = match.matchInfo?.id.orEmpty(),
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            date = date,
            status = matchStatusEntity,
            score = score,
            venue = venue,
            competition = matchCommonMapper.mapCompetition(match.competition),
            details = mapMatchDetails(match.liveData)
        )
    }

    /**
     * Returns null when liveData or its matchDetails are absent. The four quarter scores q1 to q4
     * fill priod0Score to priod3Score. Overtime scores that map to null are dropped, while a
     * missing ot list leaves extraPeriodsScores null. team1Stats holds the statistics of both
     * teams, not only the first.
     */
    private fun mapMatchDetails(liveData: LiveData?): BasketMatchDetailsEntity? {
        val details = liveData?.matchDetails ?: return null
        return BasketMatchDetailsEntity(
            currentMin = details.matchTimeMin,
            currentSec = details.matchTimeSec,
            priod0Score = matchCommonMapper.mapMatchScore(details.scores?.q1),
            priod1Score = matchCommonMapper.mapMatchScore(details.scores?.q2),
            priod2Score = matchCommonMapper.mapMatchScore(details.scores?.q3),
            priod3Score = matchCommonMapper.mapMatchScore(details.scores?.q4),
            extraPeriodsScores = details.scores?.ot?.mapNotNull { score ->
                matchCommonMapper.mapMatchScore(score)
            },
            team1Stats = mapMatchStats(liveData.lineUps),
            lineup = mapLineup(liveData.lineUps),
            oncourt = null
        )
    }

    /**
     * Needs at least two lineups, and any entries after the second are ignored. Each field pairs
     * the home and away values of one stat type; a field becomes null when either side lacks a
     * parseable value.
     */
    private fun mapMatchStats(lineups: List<TeamLineUp>?): BasketMatchStatsEntity? {
        if (lineups == null) return null
        val home = lineups.firstOrNull() ?: return null
        val away = lineups.getOrNull(1) ?: return null
        return BasketMatchStatsEntity(
            fieldGoals = mapGoalStats(
                home,
                away,
                TeamStatType.FIELD_GOALS_MADE,
                TeamStatType.FIELD_GOALS_ATTEMPTS
            ),
            freeThrows = mapGoalStats(
                home,
                away,
                TeamStatType.FREE_THROWS_MADE,
                TeamStatType.FREE_THROWS_ATTEMPTS
            ),
            threePoint = mapGoalStats(
                home,
                away,
                TeamStatType.THREE_POINT_MADE,
                TeamStatType.THREE_POINT_ATTEMPTS
            ),
            totalRebounds = mapCommonStat(home, away, TeamStatType.TOTAL_REBOUNDS),
            offensiveRebounds = mapCommonStat(home, away, TeamStatType.OFFENSIVE_REBOUNDS),
            defensiveRebounds = mapCommonStat(home, away, TeamStatType.DEFENSIVE_REBOUNDS),
            assists = mapCommonStat(home, away, TeamStatType.ASSISTS),
            turnovers = mapCommonStat(home, away, TeamStatType.TURNOVERS),
            steals = mapCommonStat(home, away, TeamStatType.STEALS),
            blocks = mapCommonStat(home, away, TeamStatType.BLOCKS),
            fouls = mapCommonStat(home, away, TeamStatType.PERSONAL_FOULS)
        )
    }

    private fun mapCommonStat(
        homeLineUp: TeamLineUp,
        awayLineup: TeamLineUp,
        type: TeamStatType
    ): BasketCommonStatsEntity? {
        // The stat value is a string; if it does not parse as an Int on either side, the whole
        // pair becomes null.
        val home = homeLineUp.findStatsByType(type)?.value?.toIntOrNull()
        val away = awayLineup.findStatsByType(type)?.value?.toIntOrNull()
        return if (home != null && away != null) {
            BasketCommonStatsEntity(
                homeValue = home,
                awayValue = away
            )
        } else {
            null
        }
    }

    private fun mapGoalStats(
        homeLineUp: TeamLineUp,
        awayLineup: TeamLineUp,
        madeType: TeamStatType,
        attemptType: TeamStatType
    ): BasketTeamGoalsStatsEntity? {
        val home = mapGoalStatsValue(homeLineUp, madeType, attemptType)
        val away = mapGoalStatsValue(awayLineup, madeType, attemptType)
        return if (home != null && away != null) {
            BasketTeamGoalsStatsEntity(
                homeAway = home,
                awayAway = away
            )
        } else {
            null
        }
    }

    /**
     * percentage is a fraction, not a percent: 7 made of 20 attempted gives 0.35. With zero
     * attempts, the float division gives NaN or Infinity instead of throwing.
     */
    private fun mapGoalStatsValue(
        lineup: TeamLineUp,
        madeType: TeamStatType,
        attemptType: TeamStatType
    ): BasketGoalsStatsEntity? {
        val made = lineup.findStatsByType(madeType)?.value?.toIntOrNull()
        val attempt = lineup.findStatsByType(attemptType)?.value?.toIntOrNull()
        return if (made != null && attempt != null) {
            BasketGoalsStatsEntity(
                made = made,
                fields = attempt,
                percentage = made.toFloat() / attempt.toFloat()
            )
        } else {
            null
        }
    }

    /**
     * Uses the same home-first, away-second rule as mapMatchStats; with fewer than two lineups, no
     * lineup is produced.
     */
    private fun mapLineup(
        lineup: List<TeamLineUp>?
    ): BasketMatchLineupEntity? {
        if (lineup == null) return null
        val home = lineup.firstOrNull() ?: return null
        val away = lineup.getOrNull(1) ?: return null
        return BasketMatchLineupEntity(
            team1 = mapTeamLineup(home),
            team2 = mapTeamLineup(away)
        )
    }

    /**
     * A missing player list becomes empty, a missing player id becomes an empty string, and the
     * shirt number is turned into text or left null.
     */
    private fun mapTeamLineup(lineup: TeamLineUp): BasketMatchTeamLineupEntity {
        return BasketMatchTeamLineupEntity(
            players = lineup.players?.map { member ->
                BasketPlayerLineupEntity(
                    id = member.playerId.orEmpty(),
                    number = member.shirtNumber?.toString(),
                    firstName = member.firstName,
                    lastName = member.lastName
                )
            }.orEmpty()
        )
    }
}
