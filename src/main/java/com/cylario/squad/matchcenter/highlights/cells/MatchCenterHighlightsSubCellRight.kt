package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * An away substitution on the highlights timeline: the player coming on and the one going off.
 */
class MatchCenterHighlightsSubCellRight(data: MatchCenterHighlightsSubUI) :
        Cell<MatchCenterHighlightsSubUI>(data.event.eventId.orEmpty(), data, R.layout.match_center_higlights_sub_item_right)
