package com.cylario.squad.rankings.standings.models

import com.cylario.squad.utils.formatStandingColor
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

data class StandingsUI(private val competitionId: String,
                       val standingItem: SoccerStandingsEntity,
                       val isActivated: Boolean) {
    val position = standingItem.rank.toString()

    /**
     * Competition id, a space, the rank, a space, then the team name, e.g. "12 3 Team". Rows sharing a rank keep distinct ids.
     */
    val id = "$competitionId $position ${standingItem.team.name.orEmpty()}"

    val name = standingItem.team.name.orEmpty()

    /**
     * Falls back to the full name when shortName is null or empty.
     */
    fun getShortName() =
            standingItem.team.shortName
                    .takeIf { it.isNullOrEmpty().not() } ?: name

    val logo = standingItem.team.logoImageUrl.orEmpty()
    /** attributes of soccer standings */
    val points = standingItem.points.toString()

    val played = standingItem.matchesPlayed.toString()
    val win = standingItem.matchesWon.toString()
    val draw = standingItem.matchesDrawn.toString()
    val lose = standingItem.matchesLost.toString()
    /**
     * 40 goals for and 25 against gives "15"; a negative difference keeps its minus sign.
     */
    val goalDiff = (standingItem.goalsFor - standingItem.goalsAgainst).toString()

    val standingEvolutionColor = formatStandingColor(standingItem)
    val roundId = standingItem.roundId.orEmpty()

}
