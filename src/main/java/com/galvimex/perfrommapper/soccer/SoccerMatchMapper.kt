package com.galvimex.perfrommapper.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchInfoEntity
import com.galvimex.domainmodels.soccer.SoccerMatchSeriesEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.domainmodels.utils.parseDate
import com.galvimex.perform.soccer.MatchInfo
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perfrommapper.common.MatchCommonMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Maps a Perform soccer match into the domain match. Teams, time, status, scores and live details
 * are delegated to the injected mappers.
 */
class SoccerMatchMapper internal constructor(
    private val teamMapper: SoccerMatchTeamMapper,
    private val timeMapper: SoccerMatchTimeMapper,
    private val commonMapper: MatchCommonMapper,
    private val detailMapper: SoccerMatchDetailMapper
) {

    /**
     * The feed sends the date as "yyyy-MM-ddZ" and the time as "HH:mm:ssZ", both in UTC.
     */
    private val performDateFormat = SimpleDateFormat("yyyy-MM-dd'Z' HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Returns null when either team or the date is missing. A match without a kick-off time is to
     * be announced: it keeps its day at midnight UTC and isTba is set.
     */
    fun mapMatchEntity(match: SoccerMatch): SoccerMatchEntity? {
        val info = match.matchInfo ?: return null
        val homeTeam = teamMapper.mapSoccerTeam(info.homeTeam) ?: return null
        val awayTeam = teamMapper.mapSoccerTeam(info.awayTeam) ?: return null
        // one parse at a time: the calendar maps several competitions at once
        val date = synchronized(performDateFormat) { performDateFormat.parseDate("${info.date} ${info.time ?: "00:00:00Z"}") } ?: return null
        val matchDetails = match.liveData?.matchDetails
        val matchStatus = commonMapper.mapMatchStatus(matchDetails?.matchStatus)
        val hasScore = matchStatus.hasScore()

        return SoccerMatchEntity(
            matchId = info.id.orEmpty(),
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            date = date,
            isTba = info.time == null,
            matchStatus = matchStatus,
            matchInfo = SoccerMatchInfoEntity(
                round = mapRound(info),
                venue = info.venue?.let {
                    SoccerVenueEntity(
                        id = it.id.orEmpty(),
                        name = it.shortName,
                        city = null,
                        capacity = null,
                        attendance = matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull()
                    )
                },
                competition = info.competition?.let {
                    SoccerMatchCompetitionEntity(id = it.id.orEmpty(), name = it.name.orEmpty())
                },
                series = info.series?.let { SoccerMatchSeriesEntity(it.id.orEmpty(), it.name.orEmpty()) },
                score = if (hasScore) commonMapper.mapMatchScore(matchDetails?.scores?.total) else null,
                penaltyScore = if (hasScore) commonMapper.mapMatchScore(matchDetails?.scores?.pen) else null
            ),
            matchTime = timeMapper.mapFrom(match),
            liveData = match.liveData?.let { detailMapper.mapMatchDetails(match) }
        )
    }

    /**
     * The week is the match day. Knock-out stages are told by the stage name; any other stage is a
     * match day when a week is given.
     */
    private fun mapRound(info: MatchInfo): SoccerRoundEntity {
        val week = info.intWeek.takeIf { it > 0 }
        val stageName = info.stage?.name
        return SoccerRoundEntity(
            roundId = info.week.orEmpty(),
            roundName = stageName,
            roundNumber = week,
            roundType = when (stageName?.lowercase()) {
                "final" -> SoccerRoundTypeEntity.FINAL
                "semi-finals" -> SoccerRoundTypeEntity.SEMI_FINAL
                "quarter-finals" -> SoccerRoundTypeEntity.QUARTER_FINAL
                "round of 16" -> SoccerRoundTypeEntity.STAGE_ROUND_16
                "round of 32" -> SoccerRoundTypeEntity.STAGE_ROUND_32
                else -> if (week != null) SoccerRoundTypeEntity.MATCH_DAY else SoccerRoundTypeEntity.UNKNOWN
            }
        )
    }
}
