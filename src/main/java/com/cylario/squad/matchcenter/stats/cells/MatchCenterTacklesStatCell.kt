package com.cylario.squad.matchcenter.stats.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The tackles of both teams, won tackles, clearances and fouls.
 */
class MatchCenterTacklesStatCell(data: MatchCenterTacklesStatUI) :
    Cell<MatchCenterTacklesStatUI>("match_center_stat_tackles_list_item", data, R.layout.match_center_stat_tackles_list_item)
