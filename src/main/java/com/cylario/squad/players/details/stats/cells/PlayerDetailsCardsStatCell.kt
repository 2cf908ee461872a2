/*
 * Shows a player's yellow and red card counts in the card layout, under a constant key string.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsCardsStatCell(data: PlayerDetailsCardsUI) : Cell<PlayerDetailsCardsUI>("PlayerDetailsCardsStatCell", data, R.layout.player_details_cards_stat_list_item)
