/*
 * Holds two BasketGoalsStatsEntity values, homeAway and awayAway, for one shooting stat.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketTeamGoalsStatsEntity(
        val homeAway: BasketGoalsStatsEntity,
        val awayAway: BasketGoalsStatsEntity
) : Serializable
