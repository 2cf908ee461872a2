package com.cylario.squad.matchcenter.stats.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The shots of both teams: on and off target, blocked, from inside and outside the box.
 */
class MatchCenterShootingStatCell(data: MatchCenterShootingStatUI) :
    Cell<MatchCenterShootingStatUI>("match_center_stat_shooting_list_item", data, R.layout.match_center_stat_shooting_list_item)
