/*
 * Three bottom modes: stats, voting, or vote results.
 */
package com.cylario.home.home.models

enum class HomeMatchBottomMode {
    STATS,
    VOTE,
    VOTE_RESULTS
}
