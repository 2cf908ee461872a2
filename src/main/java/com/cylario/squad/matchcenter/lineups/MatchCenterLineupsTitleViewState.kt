/*
 * Lineup section heading: a string resource id plus a divider flag.
 */
package com.cylario.squad.matchcenter.lineups

import androidx.annotation.StringRes

data class MatchCenterLineupsTitleViewState(@StringRes val titleId: Int, val withDivider: Boolean)
