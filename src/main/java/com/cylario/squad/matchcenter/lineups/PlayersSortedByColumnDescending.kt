/*
 * Orders players by lineup column descending, so players with no position or column come last.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.core.repositories.squad.PlayerItem

internal object PlayersSortedByColumnDescending : (List<PlayerItem>) -> List<PlayerItem> {
    override fun invoke(items: List<PlayerItem>): List<PlayerItem> {
        return items.sortedByDescending { it.lineupPosition?.column }
    }
}
