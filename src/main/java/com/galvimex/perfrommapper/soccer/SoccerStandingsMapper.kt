/*
 * Converts a soccer standings response into domain entities, either as one flat list for a given
 * type or grouped by stage and then by division. Stages are ordered on a grid by vertical and then
 * horizontal position before mapping, and each stage keeps only the divisions of the requested
 * type. Every ranking row becomes a standings entity with a movement indicator derived from its
 * current and previous rank.
 */
package com.galvimex.perfrommapper.soccer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.perform.soccer.standing.Standing
import com.galvimex.perform.soccer.standing.StandingResponse
import com.galvimex.perfrommapper.utils.getDivisionsByType

class SoccerStandingsMapper {

    fun mapStandingResponse(
            response: StandingResponse,
            type: String
    ): List<SoccerStandingsEntity> {
        // Null rows are dropped, and a missing list for the type yields an empty list.
        return response.getStandings(type)?.mapNotNull { mapStandingsItem(it) }.orEmpty()
    }

    /**
     * Stages are sorted by vertical, with ties ordered by horizontal: (v1,h2), (v0,h5), (v1,h0)
     * become (v0,h5), (v1,h0), (v1,h2). A missing stage list yields an empty list.
     */
    fun mapStandingsForStages(
            response: StandingResponse,
            type: String
    ): List<SoccerStandingStageEntity> = response.stage?.sortedWith(Comparator { a, b ->
        when (a.vertical == b.vertical) {
            true -> a.horizontal - b.horizontal
            false -> a.vertical - b.vertical
        }
    })?.map { mapStandingStage(it, type) }.orEmpty()

    fun mapStandingStage(
            stage: StandingResponse.Stage,
            type: String
    ) = SoccerStandingStageEntity(
            id = stage.id.orEmpty(),
            name = stage.name,
            groups = stage.getDivisionsByType(type)?.map { mapStandingGroup(it) }.orEmpty()
    )

    fun mapStandingGroup(
            division: StandingResponse.Division
    ) = SoccerStandingGroupEntity(
            id = division.groupId.orEmpty(),
            name = division.groupName,
            standings = division.ranking?.mapNotNull { mapStandingsItem(it) }.orEmpty()
    )

    /**
     * A null standing yields null, which the callers drop through mapNotNull. recentForms is
     * always null here.
     */
    fun mapStandingsItem(standing: Standing?): SoccerStandingsEntity? = standing?.let {
        SoccerStandingsEntity(
                rank = it.rank,
                team = SoccerTeamEntity(
                        teamId = it.contestantId.orEmpty(),
                        name = it.contestantName,
                        shortName = it.contestantShortName,
                        abbreviation = it.contestantCode
                ),
                matchesPlayed = it.matchesPlayed,
                points = it.points,
                matchesWon = it.matchesWon,
                matchesDrawn = it.matchesDrawn,
                matchesLost = it.matchesLost,
                goalsFor = it.goalsFor,
                goalsAgainst = it.goalsAgainst,
                goalDifference = it.goaldifference,
                evolution = when {
                    // A lastRank of zero or below means there is no previous rank, so the result
                    // is UNKNOWN. Otherwise a smaller rank number than before counts as UP: rank 2
                    // after lastRank 5 gives UP, rank 6 after 5 gives DOWN, and an equal rank
                    // gives SAME.
                    it.lastRank <= 0 -> StandingsEvolutionEntity.UNKNOWN
                    else -> when ((it.rank - it.lastRank).compareTo(0)) {
                        -1 -> StandingsEvolutionEntity.UP
                        1 -> StandingsEvolutionEntity.DOWN
                        else -> StandingsEvolutionEntity.SAME
                    }
                },
                recentForms = null
        )
    }
}
