/*
 * Bundles a match event with home and away flags for one row.
 */
package com.cylario.squad.matchcenter.events.cells

import com.cylario.core.repositories.squad.MatchEvent

data class MatchEventUI(val event: MatchEvent, val isHome: Boolean, val isAway: Boolean)
