/*
 * One team's row in a baseball conference or division table, keeping both position and
 * conferencePosition.
 */
package com.galvimex.domainmodels.baseball.standings

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import java.io.Serializable

/**
 * type says which table the row belongs to; gamesBack and winPercentage are Floats, the other
 * figures Ints.
 */
data class BaseballStandingEntity(
        val position: Int,
        val conferencePosition: Int,
        val type: BaseballStandingsType,
        val team: BaseballTeamEntity,
        val matchesPlayed: Int,
        val matchesWon: Int,
        val matchesLost: Int,
        val pointsFor: Int,
        val pointsAgainst: Int,
        val gamesBack: Float,
        val winPercentage: Float
) : Serializable
