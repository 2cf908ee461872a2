/*
 * Holds a standing label, which may be null, and its color as an Int.
 */
package com.cylario.squad.matchcenter.flow.models

data class MatchCenterStandingUi(
    val label: String?,
    val color: Int
)
