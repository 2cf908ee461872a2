/*
 * Enumerates the five states a match can be in, including postponed and abandoned.
 */
package com.cylario.core.repositories.squad

enum class MatchStatus {
    PRE_MATCH,
    FINISHED,
    LIVE,
    POSTPONED,
    ABANDONED
}
