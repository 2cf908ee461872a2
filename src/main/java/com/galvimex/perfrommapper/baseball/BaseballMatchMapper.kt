/*
 * Turns a provider match record into a baseball match entity, or gives null when it cannot be
 * built. Teams come from BaseballTeamMapper, while status, score and competition go through the
 * shared MatchCommonMapper. The score is mapped only once the mapped status reports hasScore().
 * The date and time strings are joined and parsed with a UTC formatter that the mapper keeps for
 * its whole lifetime.
 */
package com.galvimex.perfrommapper.baseball

import com.galvimex.domainmodels.baseball.BaseballMatchEntity
import com.galvimex.domainmodels.baseball.BaseballVenueEntity
import com.galvimex.domainmodels.utils.hasScore
import com.galvimex.domainmodels.utils.parseDate
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perfrommapper.common.MatchCommonMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BaseballMatchMapper(
    private val matchCommonMapper: MatchCommonMapper,
    private val teamMapper: BaseballTeamMapper
) {

    /**
     * Both the date and the time carry a literal Z, so a date of 2023-04-01Z and a time of
     * 18:05:00Z are joined as 2023-04-01Z 18:05:00Z and read in UTC.
     */
    private val performDateFormat =
        SimpleDateFormat("yyyy-MM-dd'Z' HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun mapMatch(match: SoccerMatch): BaseballMatchEntity? {
        val venue = match.matchInfo?.venue?.let { venue ->
            BaseballVenueEntity(
                id = venue.id.orEmpty(),
                name = venue.shortName
            )
        }

        // A missing home or away team makes the whole match unmappable, so the method returns null
        // before anything else is built.
        val homeTeam = teamMapper.mapTeam(match.matchInfo?.homeTeam) ?: return null
        val awayTeam = teamMapper.mapTeam(match.matchInfo?.awayTeam) ?: return null
        val matchStatus = match.liveData?.matchDetails?.matchStatus
        val matchStatusEntity = matchCommonMapper.mapMatchStatus(matchStatus)
        val scores = match.liveData?.matchDetails?.scores?.total

        val score = if (matchStatusEntity.hasScore()) {
            matchCommonMapper.mapMatchScore(scores)
        } else {
            null
        }

        // A match without a time falls back to midnight UTC, so only the date is required; if the
        // joined string cannot be parsed, the match is dropped.
        val time = match.matchInfo?.time ?: "00:00:00Z"
        val date =
            parseDate(performDateFormat, "${match.matchInfo?.date} $time") ?: return null

        return BaseballMatchEntity(
            id = match.matchInfo?.id.orEmpty(),
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            date = date,
            status = matchStatusEntity,
            score = score,
            venue = venue,
            competition = matchCommonMapper.mapCompetition(match.competition)
        )
    }
}
