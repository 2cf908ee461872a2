/*
 * A player's totals for a performers list; only totalGames may be null, and the other counts are
 * Ints.
 */
package com.galvimex.domainmodels.soccer.performer

import java.io.Serializable

data class SoccerPlayerPerformerEntity(
        val id: String,
        val player: SoccerPlayerEntity,
        val goals: Int,
        val assists: Int,
        val yellowCards: Int,
        val redCards: Int,
        val totalGames: Int?,
        val totalCards: Int
) : Serializable
