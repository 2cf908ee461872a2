/*
 * Turns a repository MatchItem into the screen's ManOfMatchUi, which pairs a display-ready
 * MatchUiImpl with the original item. Scores become strings. Date and time are formatted in the
 * settings language that was read when the mapper was built. Penalty, winner and match-state flags
 * are worked out from the item's scores, team ids and status.
 */
package com.cylario.squad.manofthematch.mapper

import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.manofthematch.models.ManOfMatchUi
import com.cylario.squad.matchcenter.flow.models.MatchUiImpl
import com.cylario.squad.utils.formatCompetitionInfo
import com.cylario.squad.utils.formatMinute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ManOfTheMatchMapper(
    settingsRepository: SettingsRepository
) {

    /**
     * The locale is read once, at construction, so a later language change does not affect this
     * instance. SimpleDateFormat is not thread-safe, so one mapper should not format on several
     * threads at once.
     */
    private val sdfMatchDate = SimpleDateFormat("dd MMMM yyyy", Locale(settingsRepository.currentLanguage))
    private val sdfMatchTime = SimpleDateFormat("HH:mm", Locale(settingsRepository.currentLanguage))

    fun mapFrom(matchItem: MatchItem) = ManOfMatchUi(
        MatchUiImpl(
            matchItem.matchId,
            "${matchItem.homeScore.score}",
            "${matchItem.homeScore.penaltyScore}",
            matchItem.homeTeam.name,
            matchItem.homeTeam.shortName,
            "${matchItem.awayScore.score}",
            "${matchItem.awayScore.penaltyScore}",
            matchItem.awayTeam.name,
            matchItem.awayTeam.shortName,
            matchItem.homeTeam.logo,
            matchItem.awayTeam.logo,
            formatCompetitionInfo(matchItem),
            matchItem.venue,
            formatMatchDate(matchItem.date),
            formatMatchTime(matchItem.date),
            formatMinute(matchItem),
            isPenaltyVisible = !matchItem.isPreMatch && (matchItem.homeScore.penaltyScore != 0 || matchItem.awayScore.penaltyScore != 0),
            isHomeTeamWon = matchItem.matchWinner == matchItem.homeTeam.teamId,
            isAwayTeamWon = matchItem.matchWinner == matchItem.awayTeam.teamId,
            penaltyResult = "(${matchItem.homeScore.penaltyScore} - ${matchItem.awayScore.penaltyScore})",
            isPreMatch = matchItem.isPreMatch,
            isLive = matchItem.isLive,
            isTBA = matchItem.isTba
        ),
        matchItem
    )

    private fun formatMatchDate(date: Date) = sdfMatchDate.format(date).orEmpty()

    private fun formatMatchTime(date: Date) = sdfMatchTime.format(date).orEmpty()
}
