/*
 * One team's row in a basketball conference or division table.
 */
package com.galvimex.domainmodels.basket.standings

import com.galvimex.domainmodels.basket.BasketTeamEntity
import java.io.Serializable

/**
 * displayRank and originalRank are kept apart. gamePointsBehind is the only nullable figure, so a
 * row can lack it while every other number is set.
 */
data class BasketStandingsEntity(
        val displayRank: Int,
        val originalRank: Int,
        val type: BasketStandingsType,
        val team: BasketTeamEntity,
        val matchesPlayed: Int,
        val matchesWon: Int,
        val matchesLost: Int,
        val winPercentage: Float,
        val pointsScored: Int,
        val pointsConceded: Int,
        val gamePointsBehind: Float?
) : Serializable
