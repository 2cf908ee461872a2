package com.galvimex.domainmodels.soccer

import java.io.Serializable

/**
 * roundNumber is the match day; null or 0 means none.
 */
data class SoccerRoundEntity(
        val roundId: String,
        val roundName: String?,
        val roundNumber: Int?,
        val roundType: SoccerRoundTypeEntity
) : Serializable
