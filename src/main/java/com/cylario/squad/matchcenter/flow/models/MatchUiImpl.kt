/*
 * Holds one match's display values as an immutable implementation of MatchUi, with scores, dates
 * and times already kept as strings and only the short names and logos allowed to be null.
 */
package com.cylario.squad.matchcenter.flow.models

/**
 * As a data class, equality, hashing and copy() use all 23 constructor properties, so changing one
 * field through copy() yields a distinct instance. The state flags isPreMatch, isLive and isTBA
 * are separate booleans that nothing here keeps mutually exclusive.
 */
data class MatchUiImpl(
    override val id: String,
    override val homeTeamScore: String,
    override val homeTeamPenaltyScore: String,
    override val homeTeamName: String,
    override val homeTeamShortName: String?,
    override val awayTeamScore: String,
    override val awayTeamPenaltyScore: String,
    override val awayTeamName: String,
    override val awayTeamShortName: String?,
    override val homeTeamLogo: String?,
    override val awayTeamLogo: String?,
    override val competitionInfo: String,
    override val venue: String,
    override val date: String,
    override val time: String,
    override val matchMinute: String,
    override val isPenaltyVisible: Boolean,
    override val isHomeTeamWon: Boolean,
    override val isAwayTeamWon: Boolean,
    override val penaltyResult: String,
    override val isPreMatch: Boolean,
    override val isLive: Boolean,
    override val isTBA: Boolean
): MatchUi {
}
