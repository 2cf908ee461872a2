package com.cylario.home.home.models

/**
 * A team's last results, oldest first, as the colours of their form dots.
 */
data class TeamRecentMatches(val recentMatch: List<RecentMatch>)

data class RecentMatch(val color: Int)
