/*
 * Match state used by the American football, baseball and basketball match entities.
 */
package com.galvimex.domainmodels.soccer

enum class MatchStatusEntity {
    PRE_MATCH,
    FINISHED,
    LIVE,
    POSTPONED,
    ABANDONED
}
