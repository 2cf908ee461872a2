/*
 * A calendar list row for one match, drawn with the match_next_list_item layout; the match id keys
 * the row across updates and the listener receives its clicks.
 */
package com.cylario.squad.rankings.calendar.cells

import com.cylario.squad.R
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * The layout is also the view type, so holders of this cell are never reused for the other match
 * cells even when they carry the same match.
 */
class MatchNextCell(
    data: RankingsMatchUI,
    clickListener: (ClickItem<RankingsMatchUI>) -> Unit
) : Cell<RankingsMatchUI>(data.id, data, R.layout.match_next_list_item, clickListener)
