package com.cylario.squad.teamstats.list.models

import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.R

/**
 * Display model for one player row in a stat ranking. Null name or image fields become empty
 * strings, and goalkeepers get their own placeholder.
 */
class PlayerStatItemUI(
    val player: PlayerEntity,
    val position: String,
    val value: String
) {
    val id = player.playerId
    val image = player.playerImage?.medium ?: ""
    val firstName = player.firstName ?: ""
    val lastName = player.lastName ?: ""
    val placeholder = if (player.positionType == PlayerPosition.GOALKEEPER) {
        R.drawable.player_placeholder_medium_goalkeeper
    } else {
        R.drawable.player_placeholder_medium
    }
    /**
     * Exact string compare: "1" is first, but "01" or " 1" is not.
     */
    val isFirst = position == 1.toString()
}
