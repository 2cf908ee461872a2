package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * A home substitution on the highlights timeline: the player coming on and the one going off.
 */
class MatchCenterHighlightsSubCellLeft(data: MatchCenterHighlightsSubUI) :
        Cell<MatchCenterHighlightsSubUI>(data.event.eventId.orEmpty(), data, R.layout.match_center_higlights_sub_item_left)
