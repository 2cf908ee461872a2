package com.cylario.squad.rankings

/**
 * The selector's entries and the index of the chosen one.
 */
data class CompetitionsInfo(
    val selectedCompetition: Int,
    val competitions: List<CompetitionUI>
)
