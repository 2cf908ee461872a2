/*
 * One team's row in an American football conference or division table; type tells which table.
 */
package com.galvimex.domainmodels.amfoot.standings

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import java.io.Serializable

/**
 * ties, pointsScored, pointsConceded and netPoints are nullable strings, so callers must show or
 * parse them as given.
 */
data class AmFootStandingsEntity(
        val rank: Int,
        val points: Int,
        val type: AmFootStandingsType,
        val team: AmFootTeamEntity,
        val matchesPlayed: Int,
        val wins: Int,
        val losses: Int,
        val ties: String?,
        val pointsScored: String?,
        val pointsConceded: String?,
        val netPoints: String?,
        val winPercentage: Float
) : Serializable
