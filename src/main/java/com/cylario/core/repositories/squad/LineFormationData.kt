package com.cylario.core.repositories.squad

/**
 * One line of a formation, as its number of players.
 */
data class LineFormationData(
    val size: Int
)
