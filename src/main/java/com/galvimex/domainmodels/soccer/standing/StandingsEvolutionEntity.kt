/*
 * How a team's rank moved: up, down, same or unknown.
 */
package com.galvimex.domainmodels.soccer.standing

enum class StandingsEvolutionEntity {
    UP,
    DOWN,
    SAME,
    UNKNOWN
}
