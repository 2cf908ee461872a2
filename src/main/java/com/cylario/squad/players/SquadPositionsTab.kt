/*
 * Defines the position tabs, each pairing a title string resource with the player positions its
 * page lists. ALL takes every PlayerPosition value, so it also covers positions added to that enum
 * later. Every other tab holds exactly one position.
 */
package com.cylario.squad.players

import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.R

enum class SquadPositionsTab(val title: Int, val positions: List<PlayerPosition>) {
    ALL(R.string.squad_positions_all, PlayerPosition.values().toList()),
    GOALKEEPERS(R.string.squad_positions_goalkeepers, listOf(PlayerPosition.GOALKEEPER)),
    MIDFIELDERS(R.string.squad_positions_midfielders, listOf(PlayerPosition.MIDFIELDER)),
    DEFENDERS(R.string.squad_positions_defenders, listOf(PlayerPosition.DEFENDER)),
    FORWARDS(R.string.squad_positions_forwards, listOf(PlayerPosition.FORWARD))
}
