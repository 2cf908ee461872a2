/*
 * Supplies the localized header text for a position group through the ResourceProvider, and
 * UNKNOWN gets an empty string with no lookup.
 */
package com.cylario.squad.players.list

import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.core.utils.ResourceProvider
import com.cylario.squad.R

class PlayersPositionUiMapper(
    private val resourceProvider: ResourceProvider
) {

    fun mapFrom(playerPosition: PlayerPosition): String {
        // Used as an expression, this when must cover every PlayerPosition, so a new position
        // needs its own branch here.
        return when (playerPosition) {
            PlayerPosition.MIDFIELDER -> resourceProvider.getString(R.string.squad_positions_midfielders)
            PlayerPosition.DEFENDER -> resourceProvider.getString(R.string.squad_positions_defenders)
            PlayerPosition.FORWARD -> resourceProvider.getString(R.string.squad_positions_forwards)
            PlayerPosition.GOALKEEPER -> resourceProvider.getString(R.string.squad_positions_goalkeepers)
            PlayerPosition.UNKNOWN -> ""
        }
    }
}
