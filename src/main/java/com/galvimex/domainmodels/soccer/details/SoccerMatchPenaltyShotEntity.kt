/*
 * One shot of a penalty shootout; every field may be null, including the outcome.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchPenaltyShotEntity(
        val contestantId: String?,
        val playerId: String?,
        val optaEventId: String?,
        val outcome: Outcome?,
        val scorerName: String?,
        val teamPenaltyNumber: Int?
) : Serializable
