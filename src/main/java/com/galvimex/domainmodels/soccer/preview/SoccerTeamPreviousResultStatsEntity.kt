/*
 * Totals over previous meetings: wins, losses, draws and goals for and against.
 */
package com.galvimex.domainmodels.soccer.preview

import java.io.Serializable

data class SoccerTeamPreviousResultStatsEntity(
        val wins: Int,
        val losses: Int,
        val draws: Int,
        val goalsFor: Int,
        val goalsAgainst: Int
) : Serializable
