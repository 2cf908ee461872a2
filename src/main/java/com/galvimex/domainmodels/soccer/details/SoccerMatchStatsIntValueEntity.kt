/*
 * An integer soccer stat split into home and away values.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchStatsIntValueEntity(
        val homeValue: Int,
        val awayValue: Int
) : Serializable
