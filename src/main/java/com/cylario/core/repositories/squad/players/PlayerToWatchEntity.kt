/*
 * Holds one player's name, id, optional stat key and optional image together as a single immutable
 * value.
 */
package com.cylario.core.repositories.squad.players

import com.cylario.core.repositories.home.PlayerStatKey

data class PlayerToWatchEntity(val playerFirstName: String,
                               val playerLastName: String,
                               val playerId: String,
                               val playerStatKey: PlayerStatKey?,
                               val playerImage: PlayerImageEntity?)
