package com.cylario.squad.players.list.models

import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition

/**
 * A player of the squad list; placeholder is the drawable shown while, or instead of, the photo.
 */
data class PlayerItemUI(
    private val player: PlayerEntity,
    val placeholder: Int
) {
    val id: String = player.playerId
    val playerPosition: PlayerPosition = player.positionType
    val firstName: String = player.firstName.orEmpty()
    val lastName: String = player.lastName.orEmpty()
    val number: String = player.shirtNumber.orEmpty()
    val image: String? = player.playerImage?.medium
    val isShirtExist: Boolean = number.isNotEmpty()
}
