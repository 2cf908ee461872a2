/*
 * Bundles an EventItem with a drawable resource id and isFirst and isLast flags for a basic
 * highlights cell.
 */
package com.cylario.squad.matchcenter.highlights.cells

import androidx.annotation.DrawableRes
import com.cylario.core.repositories.squad.EventItem

data class MatchCenterHighlightsBasicUI(
        val event: EventItem,
        @DrawableRes val iconRes: Int,
        val isFirst: Boolean,
        val isLast: Boolean
)
