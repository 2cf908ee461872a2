/*
 * Converts an Opta F3 standings feed into standings entities, one per non-null row. Each team's
 * movement since the start of the matchday is derived from its start position and its current
 * position.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.models.opta.f3.F3SoccerFeed
import com.galvimex.models.opta.f3.F3Standing

class SoccerStandingsMapper {
    fun mapStandings(f3SoccerFeed: F3SoccerFeed): List<SoccerStandingsEntity> {
        // Null rows are skipped because mapStandingsItem returns null for them.
        return f3SoccerFeed.standings.mapNotNull { mapStandingsItem(it) }
    }

    fun mapStandingsItem(standing: F3Standing?): SoccerStandingsEntity? {
        standing ?: return null
        // Rank numbers grow downward, so startDayPosition minus position above zero means a climb.
        // Starting 5th and now 3rd gives 2, which is UP; starting 3rd and now 5th gives -2, which
        // is DOWN.
        val evolution = when {
            // A team with no games played or a negative start position gets UNKNOWN, since no
            // movement can be derived.
            standing.played == 0 -> StandingsEvolutionEntity.UNKNOWN
            standing.startDayPosition < 0 -> StandingsEvolutionEntity.UNKNOWN
            standing.startDayPosition - standing.position < 0 -> StandingsEvolutionEntity.DOWN
            standing.startDayPosition - standing.position > 0 -> StandingsEvolutionEntity.UP
            else -> StandingsEvolutionEntity.SAME
        }
        // A missing team id becomes an empty string, and goal difference is left null.
        return SoccerStandingsEntity(rank = standing.position,
                                     team = SoccerTeamEntity(standing.teamId ?: "", null, standing.teamName, null, null),
                                     matchesPlayed = standing.played,
                                     points = standing.points,
                                     matchesWon = standing.won,
                                     matchesDrawn = standing.drawn,
                                     matchesLost = standing.lost,
                                     goalsFor = standing.getFor(),
                                     goalsAgainst = standing.getAgainst(),
                                     goalDifference = null,
                                     evolution = evolution,
                                     roundId = standing.roundId)
    }
}
