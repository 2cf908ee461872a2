package com.cylario.core.repositories.squad

import java.io.Serializable

/**
 * A team's statistics for one match.
 */
data class StatEntity(
    val possessionPercent: Int,
    val duelsWon: Int,
    val interceptions: Int,
    val offsides: Int,
    val corners: Int,
    val totalShots: Int,
    val shotsOnTarget: Int,
    val shotsOffTarget: Int,
    val shotsBlocked: Int,
    val shotsFromBox: Int,
    val shotsOutBox: Int,
    val totalPasses: Int,
    val passesOnTarget: Int,
    val totalCrossovers: Int,
    val crossoversOnTarget: Int,
    val tackles: Int,
    val wonTackles: Int,
    val defensiveTackles: Int,
    val tackleFouls: Int,
    val yellowCards: Int,
    val redCards: Int
) : Serializable
