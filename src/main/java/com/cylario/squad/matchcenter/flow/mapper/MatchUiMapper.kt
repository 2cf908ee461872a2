/*
 * Turns either a MatchItem or a PreMatchEntity into the same MatchUiImpl display model. Both paths
 * share two date formatters that are built once per mapper in the settings language. The MatchItem
 * path carries scores, penalties, winner and minute. The pre-match path fills those fields with
 * empty strings or false and always marks the match as pre-match.
 */
package com.cylario.squad.matchcenter.flow.mapper

import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.PreMatchEntity
import com.cylario.core.utils.ResourceProvider
import com.cylario.squad.R
import com.cylario.squad.matchcenter.flow.models.MatchUiImpl
import com.cylario.squad.utils.formatCompetitionInfo
import com.cylario.squad.utils.formatMinute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MatchUiMapper(
    settingsRepository: SettingsRepository,
    private val resourceProvider: ResourceProvider
) {

    /**
     * The locale is read from currentLanguage only at construction, so this instance keeps
     * formatting in that language even if the setting changes later.
     */
    private val sdfMatchDate = SimpleDateFormat(DATE_FORMAT_MATCH_DATE, Locale(settingsRepository.currentLanguage))
    private val sdfMatchTime = SimpleDateFormat(DATE_FORMAT_MATCH_TIME, Locale(settingsRepository.currentLanguage))

    /**
     * Penalties show only after pre-match and when either penalty score is nonzero, for example 0
     * and 3 gives "(0 - 3)". Each winner flag compares matchWinner with that team's id. A TBA
     * match shows the tba string instead of a time but still formats the date.
     */
    fun mapFrom(matchItem: MatchItem) = MatchUiImpl(
        id = matchItem.matchId,
        homeTeamScore = matchItem.homeScore.score.toString(),
        homeTeamPenaltyScore = matchItem.homeScore.penaltyScore.toString(),
        homeTeamName = matchItem.homeTeam.name,
        homeTeamShortName = matchItem.homeTeam.shortName,
        awayTeamScore = matchItem.awayScore.score.toString(),
        awayTeamPenaltyScore = matchItem.awayScore.penaltyScore.toString(),
        awayTeamName = matchItem.awayTeam.name,
        awayTeamShortName = matchItem.awayTeam.shortName,
        homeTeamLogo = matchItem.homeTeam.logo,
        awayTeamLogo = matchItem.awayTeam.logo,
        competitionInfo = formatCompetitionInfo(matchItem),
        venue = matchItem.venue,
        date = formatMatchDate(matchItem.date),
        time = if (matchItem.isTba) resourceProvider.getString(R.string.fixtures_match_tba) else formatMatchTime(matchItem.date),
        matchMinute = formatMinute(matchItem),
        isPenaltyVisible = !matchItem.isPreMatch && (matchItem.homeScore.penaltyScore != 0 || matchItem.awayScore.penaltyScore != 0),
        isHomeTeamWon = matchItem.matchWinner == matchItem.homeTeam.teamId,
        isAwayTeamWon = matchItem.matchWinner == matchItem.awayTeam.teamId,
        penaltyResult = "(${matchItem.homeScore.penaltyScore} - ${matchItem.awayScore.penaltyScore})",
        isPreMatch = matchItem.isPreMatch,
        isLive = matchItem.isLive,
        isTBA = matchItem.isTba
    )

    /**
     * Null id, names and venue become empty strings. competitionInfo joins only non-empty names
     * with " - ", giving "Cup - Final", or just "Cup" when the round is missing. matchDate is
     * taken as epoch milliseconds.
     */
    fun mapFrom(preMatch: PreMatchEntity) = MatchUiImpl(
        id = preMatch.matchId ?: "",
        homeTeamScore = "",
        homeTeamPenaltyScore = "",
        homeTeamName = preMatch.homeTeamName ?: "",
        homeTeamShortName = preMatch.homeTeamShortName,
        awayTeamScore = "",
        awayTeamPenaltyScore = "",
        awayTeamName = preMatch.awayTeamName ?: "",
        awayTeamShortName = preMatch.awayTeamShortName,
        homeTeamLogo = preMatch.homeTeamLogo,
        awayTeamLogo = preMatch.awayTeamLogo,
        competitionInfo = listOf(preMatch.competitionName, preMatch.roundName).filter { !it.isNullOrEmpty() }.joinToString(" - "),
        venue = preMatch.venueName ?: "",
        date = formatMatchDate(Date(preMatch.matchDate)),
        time = formatMatchTime(Date(preMatch.matchDate)),
        matchMinute = "",
        isPenaltyVisible = false,
        isHomeTeamWon = false,
        isAwayTeamWon = false,
        penaltyResult = "",
        isPreMatch = true,
        isLive = false,
        isTBA = false
    )

    private fun formatMatchDate(date: Date): String = sdfMatchDate.format(date) ?: ""

    private fun formatMatchTime(date: Date): String = sdfMatchTime.format(date) ?: ""

    companion object {

        /**
         * The date has a two-digit day, the full localized month name and a four-digit year; the
         * time is 24-hour with zero-padded hours and minutes.
         */
        private const val DATE_FORMAT_MATCH_DATE = "dd MMMM yyyy"
        private const val DATE_FORMAT_MATCH_TIME = "HH:mm"
    }
}
