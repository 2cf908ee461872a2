/*
 * Sorts key-paired player groups from highest to lowest Int key into a new list, and ties keep
 * their input order.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.core.repositories.squad.PlayerItem

internal object PairsSortedByKeyDescending : (List<Pair<Int, List<PlayerItem>>>) -> List<Pair<Int, List<PlayerItem>>> {
    override fun invoke(items: List<Pair<Int, List<PlayerItem>>>): List<Pair<Int, List<PlayerItem>>> {
        return items.sortedByDescending { it.first }
    }
}
