package com.cylario.squad.players.list.cells

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The title of a position section; the title is also the row id.
 */
class PlayersPositionCell(data: String) : Cell<String>(data, data, R.layout.players_position_list_item)
