/*
 * One team's row in a soccer standings group.
 */
package com.galvimex.domainmodels.soccer.standing

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.preview.SoccerTeamFormValue
import java.io.Serializable

/**
 * goalDifference is a nullable string rather than a number. evolution gives the move of the rank.
 * recentForms and roundId default to null.
 */
data class SoccerStandingsEntity(
        val rank: Int,
        val team: SoccerTeamEntity,
        val matchesPlayed: Int,
        val points: Int,
        val matchesWon: Int,
        val matchesDrawn: Int,
        val matchesLost: Int,
        val goalsFor: Int,
        val goalsAgainst: Int,
        val goalDifference: String?,
        val evolution: StandingsEvolutionEntity,
        val recentForms: List<SoccerTeamFormValue>? = null,
        val roundId: String? = null
) : Serializable
