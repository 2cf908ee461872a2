package com.cylario.core.repositories.squad

/**
 * Head-to-head record of the two teams of a match, counted from the home and away teams' side.
 */
data class PreviousMeetingResults(
    val homeTeamWin: Int,
    val draw: Int,
    val awayTeamWin: Int
) {
    val totalMatches: Int
        get() = homeTeamWin + draw + awayTeamWin
}
