/*
 * A home and away score pair used by matches, periods and previous meetings.
 */
package com.galvimex.domainmodels.common

import java.io.Serializable

data class ScoreEntity(
        val homeScore: Int,
        val awayScore: Int
) : Serializable
