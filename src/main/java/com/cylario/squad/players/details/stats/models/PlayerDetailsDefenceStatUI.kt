/*
 * Turns a possibly null player stat entity into defensive counts as display strings. These are
 * tackles, recoveries, fouls both ways, blocks and clearances.
 */
package com.cylario.squad.players.details.stats.models

import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.squad.utils.getAsInt

/**
 * Every value is computed once, at construction; no field depends on another.
 */
data class PlayerDetailsDefenceStatUI(private val playerStat: PlayerStatEntity?) {
    val tackles: String = playerStat?.tackles.getAsInt().toString()
    val ballsRecovery: String = playerStat?.ballsRecovery.getAsInt().toString()
    val foulsCommited: String = playerStat?.foulsCommited.getAsInt().toString()
    val foulsSustained: String = playerStat?.foulsSustained.getAsInt().toString()
    val blocks: String = playerStat?.blocks.getAsInt().toString()
    val clearances: String = playerStat?.clearances.getAsInt().toString()
}
