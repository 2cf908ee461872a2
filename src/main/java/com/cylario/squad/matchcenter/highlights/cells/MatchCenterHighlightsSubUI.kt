/*
 * Pairs an EventItem with isFirst and isLast flags; data class equality compares all three.
 */
package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.core.repositories.squad.EventItem

data class MatchCenterHighlightsSubUI(
        val event: EventItem,
        val isFirst: Boolean,
        val isLast: Boolean
)
