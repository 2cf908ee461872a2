package com.cylario.squad.matchcenter.stats.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The possession, duels, interceptions, offsides and corners of both teams.
 */
class MatchCenterStatCell(data: MatchCenterStatUI) :
    Cell<MatchCenterStatUI>("match_center_stat_common_list_item", data, R.layout.match_center_stat_common_list_item)
