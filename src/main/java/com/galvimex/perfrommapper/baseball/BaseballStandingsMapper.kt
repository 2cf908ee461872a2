/*
 * Converts provider standings into baseball standing entities, grouped either by conference or by
 * division. Both grouping methods run each ranking row through mapStanding and tag it with the
 * grouping type. A null ranking list becomes an empty list rather than null.
 */
package com.galvimex.perfrommapper.baseball

import com.galvimex.domainmodels.baseball.BaseballTeamEntity
import com.galvimex.domainmodels.baseball.standings.BaseballConferenceEntity
import com.galvimex.domainmodels.baseball.standings.BaseballDivisionEntity
import com.galvimex.domainmodels.baseball.standings.BaseballStandingEntity
import com.galvimex.domainmodels.baseball.standings.BaseballStandingsType
import com.galvimex.perform.baseball.Conference
import com.galvimex.perform.baseball.Division
import com.galvimex.perform.baseball.Ranking

class BaseballStandingsMapper {

    /**
     * Rows here are tagged CONFERENCE and stored in the entity's divisions field; the key is the
     * conference id turned into text by a string template.
     */
    fun mapConference(conference: Conference): BaseballConferenceEntity {
        val divisions = conference.ranking?.map { standing ->
            mapStanding(standing, BaseballStandingsType.CONFERENCE)
        }.orEmpty()
        return BaseballConferenceEntity(
            key = "${conference.id}",
            title = conference.title,
            divisions = divisions
        )
    }

    fun mapDivision(division: Division): BaseballDivisionEntity {
        val teams = division.ranking?.map { standing ->
            mapStanding(standing, BaseballStandingsType.DIVISION)
        }.orEmpty()
        return BaseballDivisionEntity(
            key = division.id.orEmpty(),
            title = division.title,
            conference = division.conference,
            teams = teams
        )
    }

    /**
     * Both position and conferencePosition take the same rank, so a row ranked 3 reports 3 for
     * each, whatever the type. Only the contestant id, which defaults to empty, and the contestant
     * name fill the team; the other team fields stay null. gamesBack and winPercentage are
     * converted to Float.
     */
    fun mapStanding(item: Ranking, type: BaseballStandingsType): BaseballStandingEntity {
        return BaseballStandingEntity(
            position = item.rank,
            conferencePosition = item.rank,
            type = type,
            team = BaseballTeamEntity(
                item.contestantId.orEmpty(),
                null,
                item.contestantName,
                null,
                null
            ),
            matchesPlayed = item.matchesPlayed,
            matchesWon = item.matchesWon,
            matchesLost = item.matchesLost,
            pointsFor = item.pointsScored,
            pointsAgainst = item.pointsConceded,
            gamesBack = item.gamesBack.toFloat(),
            winPercentage = item.winPercentage.toFloat()
        )
    }
}
