/*
 * Data class that wraps one tab kind taken from the fixed Type enum.
 */
package com.cylario.core.repositories.squad.matchcenter

data class MatchCenterTab(val type: Type) {

    enum class Type {
        LIVE_FEED,
        HIGHLIGHTS,
        LINEUPS,
        STATISTICS,
        MATCH_INFO,
        NEWS,
        VIDEOS,
        RESULTS,
        STANDINGS
    }
}
