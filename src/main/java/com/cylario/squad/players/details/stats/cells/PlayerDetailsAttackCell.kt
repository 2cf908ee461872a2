/*
 * Shows a player's full attack statistics in the attack layout, under a constant key string.
 */
package com.cylario.squad.players.details.stats.cells

import com.cylario.squad.R
import com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI
import com.galvimex.components.adapter.recycler.data.Cell

class PlayerDetailsAttackCell(data: PlayerDetailsAttackStatUI) : Cell<PlayerDetailsAttackStatUI>("PlayerDetailsAttackCell", data, R.layout.player_details_attack_stat)
