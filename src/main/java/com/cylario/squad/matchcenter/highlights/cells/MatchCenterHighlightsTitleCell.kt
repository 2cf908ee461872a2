package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * A period title on the highlights timeline (kick-off, half-time, end, ...).
 */
class MatchCenterHighlightsTitleCell(data: MatchCenterHighlightsTitleUI) :
        Cell<MatchCenterHighlightsTitleUI>(data.title.toString(), data, R.layout.match_center_higlights_title_item)
