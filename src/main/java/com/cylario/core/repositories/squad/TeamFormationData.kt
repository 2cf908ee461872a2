package com.cylario.core.repositories.squad

/**
 * A formation as its lines, from the goalkeeper forward.
 */
data class TeamFormationData(
    val lines: List<LineFormationData>
)
