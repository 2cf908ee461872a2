package com.cylario.squad.matchcenter.stats.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The passes and crosses of both teams with their accuracy.
 */
class MatchCenterPassesStatCell(data: MatchCenterPassesStatUI) :
    Cell<MatchCenterPassesStatUI>("match_center_stat_passes_list_item", data, R.layout.match_center_stat_passes_list_item)
