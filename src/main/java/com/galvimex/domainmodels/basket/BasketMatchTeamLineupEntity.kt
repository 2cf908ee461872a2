/*
 * One team's basketball lineup as a list of players.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketMatchTeamLineupEntity(
        val players: List<BasketPlayerLineupEntity>
) : Serializable
