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
    val successCrossesAndCorners: Int,
    // the defensive and goalkeeping counts the player details screen shows
    val ballsRecovery: Int = 0,
    val foulsCommited: Int = 0,
    val foulsSustained: Int = 0,
    val blocks: Int = 0,
    val clearances: Int = 0,
    val punches: Int = 0,
    val catches: Int = 0
) : Serializable
