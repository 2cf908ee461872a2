/*
 * A float soccer stat split into home and away values.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchStatsFloatValueEntity(
        val homeValue: Float,
        val awayValue: Float
) : Serializable
