/*
 * A substitution event with its time and nullable ids of the players coming in and going out.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventSubstituteEntity(
        val id: String,
        val timeMin: SoccerEventTimeEntity,
        val playerInId: String?,
        val playerOutId: String?,
        val contestantId: String?
) : Serializable
