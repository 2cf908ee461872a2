/*
 * Position of a player in a soccer lineup, UNKNOWN included.
 */
package com.galvimex.domainmodels.soccer.details

enum class PlayerPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD,
    SUBSTITUTE,
    ATTACKING_MIDFIELDER,
    DEFENSIVE_MIDFIELDER,
    UNKNOWN
}
