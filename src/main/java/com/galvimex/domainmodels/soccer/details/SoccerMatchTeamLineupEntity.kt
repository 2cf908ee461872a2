/*
 * One team's soccer lineup: a formation string, then starters and substitutes as separate lists.
 */
package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

data class SoccerMatchTeamLineupEntity(
        val formation: String?,
        val startingLineup: List<SoccerMatchPlayerEntity>,
        val substitutes: List<SoccerMatchPlayerEntity>
) : Serializable
