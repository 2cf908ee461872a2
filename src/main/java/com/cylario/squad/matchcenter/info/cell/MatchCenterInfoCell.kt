package com.cylario.squad.matchcenter.info.cell

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Venue, attendance and officials of the match.
 */
class MatchCenterInfoCell(data: MatchInfoUI) :
    Cell<MatchInfoUI>(data.id, data, R.layout.match_center_info_item)
