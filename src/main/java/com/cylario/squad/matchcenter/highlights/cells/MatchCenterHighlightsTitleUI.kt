/*
 * Holds a string resource id for a title and an isLast flag.
 */
package com.cylario.squad.matchcenter.highlights.cells

import androidx.annotation.StringRes

data class MatchCenterHighlightsTitleUI(
        @StringRes val title: Int,
        val isLast: Boolean
)
