/*
 * Soccer positions, each keyed by a list of feed texts so that more spellings could map to one
 * position. Every list holds a single text.
 */
package com.galvimex.perform.soccer

/**
 * Player positions by the feed's position texts.
 */
enum class Position(val textPositions: List<String>) {
    GOALKEEPER(listOf("Goalkeeper")),
    DEFENDER(listOf("Defender")),
    MIDFIELDER(listOf("Midfielder")),
    STRIKER(listOf("Striker")),
    SUBSTITUTE(listOf("Substitute")),
    ATTACKING_MIDFIELDER(listOf("Attacking Midfielder")),
    DEFENSIVE_MIDFIELDER(listOf("Defensive Midfielder"))
}
