/*
 * Shows two titled values; its key is the first title, so two cells with one first title share a
 * key.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsCommonStatCell(data: PlayerDetailsCommonStatUI) : Cell<PlayerDetailsCommonStatUI>(data.firstTitle, data, R.layout.player_details_common_stat_list_item)
