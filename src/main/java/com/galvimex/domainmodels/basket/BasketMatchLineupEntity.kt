/*
 * Pairs the team1 and team2 lineups; it is used for both lineup and oncourt.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketMatchLineupEntity(
        val team1: BasketMatchTeamLineupEntity,
        val team2: BasketMatchTeamLineupEntity
) : Serializable
