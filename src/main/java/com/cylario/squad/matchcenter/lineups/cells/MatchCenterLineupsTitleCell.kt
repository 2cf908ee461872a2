package com.cylario.squad.matchcenter.lineups.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * A section title of the line-ups (starting eleven, substitutes).
 */
class MatchCenterLineupsTitleCell(data: MatchCenterLineupsTitleViewState) :
    Cell<MatchCenterLineupsTitleViewState>(data.titleId.toString(), data, R.layout.match_center_lineups_title_list_item)
