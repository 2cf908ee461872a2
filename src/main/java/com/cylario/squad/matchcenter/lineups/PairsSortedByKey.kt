/*
 * Sorts key-paired player groups by ascending Int key into a new list, and equal keys keep their
 * input order.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.core.repositories.squad.PlayerItem

internal object PairsSortedByKey : (List<Pair<Int, List<PlayerItem>>>) -> List<Pair<Int, List<PlayerItem>>> {
    override fun invoke(items: List<Pair<Int, List<PlayerItem>>>): List<Pair<Int, List<PlayerItem>>> {
        return items.sortedBy { it.first }
    }
}
