/*
 * Gathers a fixture's ids, competition, venue, both teams' names, logos and form, and past
 * meetings into one immutable value.
 */
package com.cylario.core.repositories.squad

/**
 * matchDate and previousMeetingResults are the only non-nullable fields, so every instance must
 * supply both.
 */
data class PreMatchEntity(
    val matchId: String?,
    val seasonId: String?,
    val competitionId: String?,
    val competitionName: String?,
    val roundName: String?,
    val matchDate: Long,
    val venueName: String?,
    val homeTeamId: String?,
    val awayTeamId: String?,
    val homeTeamLogo: String?,
    val awayTeamLogo: String?,
    val homeTeamName: String?,
    val homeTeamShortName: String?,
    val awayTeamName: String?,
    val awayTeamShortName: String?,
    val homeForm: String?,
    val awayForm: String?,
    val previousMeetingResults: PreviousMeetingResults
)
