/*
 * Turns a parsed American football match into a domain match entity. mapMatch builds venue, teams,
 * status, score and start time, using MatchCommonMapper for status, scores and competition and
 * AmFootTeamMapper for both sides, and returns null when either team or the start time cannot be
 * produced. mapMatchDetails adds the clock and per-quarter scores.
 */
package com.galvimex.perfrommapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootMatchDetailsEntity
import com.galvimex.domainmodels.amfoot.AmFootMatchEntity
import com.galvimex.domainmodels.amfoot.AmFootVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.domainmodels.utils.parseDate
import com.galvimex.perform.amfoot.AmFootMatch
import com.galvimex.perform.soccer.MatchDetails
import com.galvimex.perfrommapper.common.MatchCommonMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AmFootMatchMapper(
    private val teamMapper: AmFootTeamMapper,
    private val matchCommonMapper: MatchCommonMapper,
) {
    /**
     * Reads a date and a time, each followed by a literal Z, and interprets them in UTC.
     */
    private val performDateFormat = SimpleDateFormat("yyyy-MM-dd'Z' HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun mapMatch(match: AmFootMatch): AmFootMatchEntity? {
        val info = match.matchInfo
        // Attendance arrives as text; a value that is not an integer leaves audience null.
        val venueEntity = info?.venue?.let { venue ->
            AmFootVenueEntity(
                id = venue.id.orEmpty(),
                name = venue.shortName,
                audience = match.liveData?.matchDetails?.matchDetailsExtra?.attendance?.toIntOrNull()
            )
        }
        val homeTeam = teamMapper.mapTeam(match.matchInfo?.homeTeam) ?: return null
        val awayTeam = teamMapper.mapTeam(match.matchInfo?.awayTeam) ?: return null
        val performScore = match.liveData?.matchDetails?.scores?.total
        val status = matchCommonMapper.mapMatchStatus(match.liveData?.matchDetails?.matchStatus)
        // The score is mapped only when the status reports one, so every other status carries a
        // null score.
        val score = if (status.hasScore()) matchCommonMapper.mapMatchScore(performScore) else null
        // A missing time falls back to midnight, so a date alone still gives a start; when info is
        // null the interpolated date reads as the text null, and any null from parseDate drops the
        // whole match.
        val startTime = info?.time ?: "00:00:00Z"
        val startAt = performDateFormat.parseDate("${info?.date} $startTime") ?: return null
        // A missing week becomes 0 and a missing id an empty string.
        val week = info?.intWeek ?: 0
        val matchId = info?.id.orEmpty()
        val competition = matchCommonMapper.mapCompetition(match.competition)
        return AmFootMatchEntity(
            id = matchId,
            status = status,
            startAt = startAt,
            home = homeTeam,
            away = awayTeam,
            week = week,
            score = score,
            venue = venueEntity,
            details = mapMatchDetails(match.liveData?.matchDetails),
            competition = competition,
            ComePerCentsResult = null
        )
    }

    /**
     * Returns null without match details; otherwise copies the clock and maps each quarter score,
     * while overtime scores become a list with entries that fail to map dropped.
     */
    private fun mapMatchDetails(matchDetails: MatchDetails?): AmFootMatchDetailsEntity? {
        return matchDetails?.let {
            val homeScore = it.scores
            AmFootMatchDetailsEntity(
                mins = it.matchTimeMin,
                secs = it.matchTimeSec,
                qScoreTeam1 = matchCommonMapper.mapMatchScore(homeScore?.q1),
                qScoreTeam2 = matchCommonMapper.mapMatchScore(homeScore?.q2),
                qScoreTeam3 = matchCommonMapper.mapMatchScore(homeScore?.q3),
                qScoreTeam4 = matchCommonMapper.mapMatchScore(homeScore?.q4),
                qExtra = null,
                otScore = homeScore?.ot?.mapNotNull { s -> matchCommonMapper.mapMatchScore(s) },
                otScoreTeam1 = null,
                otScoreTeam2 = null
            )
        }
    }
}
