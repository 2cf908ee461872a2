package com.cylario.squad.matchcenter.stats.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The yellow and red cards of both teams.
 */
class MatchCenterCardsStatCell(data: MatchCenterCardsStatUI) :
    Cell<MatchCenterCardsStatUI>("match_center_stat_cards_list_item", data, R.layout.match_center_stat_cards_list_item)
