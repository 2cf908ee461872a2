package com.cylario.squad.players.details.stats.models

import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.squad.utils.calculateStatPercent
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.StatValue

/**
 * A player's passes: the total, the share that reached a team mate, and the short and long ones.
 */
data class PlayerDetailsPassesUI(private val playerStat: PlayerStatEntity?) {
    val passes: String = playerStat?.passes?.passesTotal.getAsInt().toString()
    val passesAccuracy: StatValue =
        calculateStatPercent(playerStat?.passes?.passesSuccessfull, playerStat?.passes?.passesTotal)
    val shortPasses: String = playerStat?.passes?.short.getAsInt().toString()
    val longPasses: String = playerStat?.passes?.long.getAsInt().toString()
}
