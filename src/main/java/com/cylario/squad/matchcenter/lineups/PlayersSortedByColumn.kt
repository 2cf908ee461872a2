/*
 * Orders players by lineup column ascending, and players with no position or column come first.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.core.repositories.squad.PlayerItem

internal object PlayersSortedByColumn : (List<PlayerItem>) -> List<PlayerItem> {
    override fun invoke(items: List<PlayerItem>): List<PlayerItem> {
        return items.sortedBy { it.lineupPosition?.column }
    }
}
