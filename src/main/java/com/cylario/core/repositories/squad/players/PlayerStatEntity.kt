package com.cylario.core.repositories.squad.players

import java.io.Serializable

/**
 * A player's statistics for one season of a competition.
 */
data class PlayerStatEntity(
    val matches: Int,
    val timePlayed: Int,
    val goals: GoalsStatEntity,
    val assists: Int,
    val shots: ShotsStatEntity,
    val passes: PassesStatEntity,
    val cards: CardsStatEntity,
    val touches: Int,
    val duelsWon: Int,
    val tackles: Int,
    val tacklesWon: Int,
    val saves: Int,
    val successLaunches: Int,
    val successDribbles: Int,
    val successCrossesAndCorners: Int
) : Serializable
