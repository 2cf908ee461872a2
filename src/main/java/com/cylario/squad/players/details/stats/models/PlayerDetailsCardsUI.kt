/*
 * Turns a possibly null player stat entity into yellow and red card counts as display strings.
 */
package com.cylario.squad.players.details.stats.models

import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.squad.utils.getAsInt

data class PlayerDetailsCardsUI(private val playerStat: PlayerStatEntity?) {
    val yellowCards: String = playerStat?.cards?.yellowCards.getAsInt().toString()
    val redCards: String = playerStat?.cards?.redCards.getAsInt().toString()
}
