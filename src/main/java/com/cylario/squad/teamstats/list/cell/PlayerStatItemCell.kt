package com.cylario.squad.teamstats.list.cell

import com.cylario.squad.R
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The leader of a ranking gets the big row, every other player the plain one.
 */
class PlayerStatItemCell(data: PlayerStatItemUI) : Cell<PlayerStatItemUI>(
    data.id,
    data,
    if (data.isFirst) R.layout.player_stats_big_list_item else R.layout.player_stats_list_item
)
