/*
 * Bundles a pre-match card's data: the match, an optional ad, both teams' recent matches and
 * stats.
 */
package com.cylario.home.home.models

data class HomePreMatchDataUi(val match: PreMatchUi,
                              val homePreMatchAdUi: HomePreMatchAdUi?,
                              val homeRecentMatches: TeamRecentMatches,
                              val awayRecentMatches: TeamRecentMatches,
                              val stat: HomePrematchStatUi,
                              val matchProgramUrl: String?,
                              val isHomeMatch: Boolean,
                              val isContentEnabled:Boolean) : HomeUI(match.item) {

    /**
     * True only for a home match whose program URL is neither null nor empty.
     */
    val displayMatchProgram = !matchProgramUrl.isNullOrEmpty() && isHomeMatch
}
