/*
 * Holds one standings header: its competition, its round name, and whether the competition name is
 * shown.
 */
package com.cylario.squad.rankings.standings.models

data class StandingHeaderUI(val competitionId: String,
                            val roundName: String,
                            val competitionName: String = "",
                            val isCompetitionVisible: Boolean = false) {

    /**
     * Joined with no separator, e.g. "12" and "Final" give "12Final".
     */
    val id = competitionId + roundName
    val hasRoundName = roundName.isNotEmpty()
}
