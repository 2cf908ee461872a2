/*
 * Flattens a PlayerEntity into display-ready header strings, using empty text where names, shirt
 * number or image are missing, and derives visibility flags from the squad type and shirt number.
 */
package com.cylario.squad.players.details.common.models

import com.cylario.core.SquadType
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.squad.utils.getAsInt

data class PlayerHeaderDetailsUI(
    val player: PlayerEntity,
    val placeholder: Int,
    val squadType: SquadType
) {
    val id = player.playerId
    val shirtNumber = player.shirtNumber.orEmpty()
    val firstName = player.firstName.orEmpty()
    val lastName = player.lastName.orEmpty()
    val matches = player.playerStat?.matches.getAsInt().toString()
    val goals = player.playerStat?.goals?.goalsTotal.getAsInt().toString()
    val assists = player.playerStat?.assists.getAsInt().toString()
    val image = player.playerImage?.large ?: ""
    /**
     * Only SquadType.MEN shows the header stats; every other squad type hides them.
     */
    val isHeaderDataVisible = squadType == SquadType.MEN
    val isShirtExist = shirtNumber.isNotEmpty()
}
