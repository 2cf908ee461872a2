/*
 * Shows a goalkeeper's conceded goals, saves, punches and catches in its own layout, under a
 * constant key.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsGoalkeeperStatCell(data: PlayerDetailsGoalkeeperStatUI) : Cell<PlayerDetailsGoalkeeperStatUI>("PlayerDetailsGoalkeeperStatCell", data, R.layout.player_details_goalkeeper_stat)
