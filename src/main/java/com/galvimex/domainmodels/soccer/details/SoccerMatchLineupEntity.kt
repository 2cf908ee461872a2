/*
 * Pairs the home and away lineups of a soccer match.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchLineupEntity(
        val homeLineupMatch: SoccerMatchTeamLineupEntity,
        val awayLineupMatch: SoccerMatchTeamLineupEntity
) : Serializable
