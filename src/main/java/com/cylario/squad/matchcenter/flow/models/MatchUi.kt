package com.cylario.squad.matchcenter.flow.models

/**
 * A match as the score views, calendar cells and match headers show it: display strings and flags
 * only.
 */
interface MatchUi {
    val id: String
    val homeTeamScore: String
    val homeTeamPenaltyScore: String
    val homeTeamName: String
    val homeTeamShortName: String?
    val awayTeamScore: String
    val awayTeamPenaltyScore: String
    val awayTeamName: String
    val awayTeamShortName: String?
    val homeTeamLogo: String?
    val awayTeamLogo: String?
    val competitionInfo: String
    val venue: String
    val date: String
    val time: String
    val matchMinute: String
    val isPenaltyVisible: Boolean
    val isHomeTeamWon: Boolean
    val isAwayTeamWon: Boolean
    val penaltyResult: String
    val isPreMatch: Boolean
    val isLive: Boolean
    val isTBA: Boolean
}
