/*
 * Serializable pair of yellow and red card counts for a player.
 */
package com.cylario.core.repositories.squad.players

import java.io.Serializable

data class CardsStatEntity(
    val yellowCards: Int,
    val redCards: Int
) : Serializable
