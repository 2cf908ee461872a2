/*
 * A goal event; isOwnGoal flags own goals, and contestantId, playerName and assist default to
 * null.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventGoalEntity(
        val id: String,
        val playerId: String?,
        val timeMin: SoccerEventTimeEntity,
        val isOwnGoal: Boolean,
        val contestantId: String? = null,
        val playerName: String? = null,
        val assist: String? = null
) : Serializable
