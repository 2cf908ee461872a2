/*
 * Shows a player's attack statistics in the shorter attack layout, under a constant key string.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsAttackShortStatCell(data: PlayerDetailsAttackStatUI) : Cell<PlayerDetailsAttackStatUI>("PlayerDetailsAttackShortStatCell", data, R.layout.player_details_attack_short_stat)
