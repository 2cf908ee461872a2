/*
 * Shows a player's pass totals and accuracy in the passes layout, under a constant key string.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsPassesStatCell(data: PlayerDetailsPassesUI) : Cell<PlayerDetailsPassesUI>("PlayerDetailsPassesStatCell", data, R.layout.player_details_passes_stat)
