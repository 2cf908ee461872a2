/*
 * Shows a player's defensive statistics in the shorter defence layout, under a constant key
 * string.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsDefenceShortStatCell(data: PlayerDetailsDefenceStatUI) : Cell<PlayerDetailsDefenceStatUI>("PlayerDetailsDefenceShortStatCell", data, R.layout.player_details_defence_short_stat)
