/*
 * Event time as period and minute; additionalMinute defaults to null, but second must be passed.
 */
package com.galvimex.domainmodels.soccer.details.event

import java.io.Serializable

data class SoccerEventTimeEntity(
        val period: SoccerEventPeriod,
        val minute: Int,
        val additionalMinute: Int? = null,
        val second: Int?
) : Serializable
