package com.cylario.squad.players.details.stats.models

import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.squad.utils.getAsInt

/**
 * A goalkeeper's goals conceded and saves, and how the saves were made.
 */
data class PlayerDetailsGoalkeeperStatUI(private val playerStat: PlayerStatEntity?) {
    val goalsConceded: String = playerStat?.goals?.goalsConceded.getAsInt().toString()
    val saves: String = playerStat?.saves.getAsInt().toString()
    val punches: String = playerStat?.punches.getAsInt().toString()
    val catches: String = playerStat?.catches.getAsInt().toString()
}
