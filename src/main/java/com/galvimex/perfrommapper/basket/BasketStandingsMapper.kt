/*
 * Converts basketball standings groups from the feed model into domain entities. Each group
 * becomes either a conference or a division entity, and every ranking row in it becomes a
 * standings entity tagged with the matching type. Numeric feed fields arrive as text and are
 * parsed, falling back to zero when they are absent or unparseable.
 */
package com.galvimex.perfrommapper.basket

import com.galvimex.domainmodels.basket.BasketTeamEntity
import com.galvimex.domainmodels.basket.standings.BasketConferenceEntity
import com.galvimex.domainmodels.basket.standings.BasketDivisionEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsEntity
import com.galvimex.domainmodels.basket.standings.BasketStandingsType
import com.galvimex.perform.basketball.standing.BasketballDivision
import com.galvimex.perform.basketball.standing.BasketballRankingItem

class BasketStandingsMapper {

    fun mapConference(
            conference: BasketballDivision?
    ): BasketConferenceEntity? = conference?.let {
        // A missing id becomes an empty string and a missing ranking list becomes an empty list,
        // so callers never get null for either.
        BasketConferenceEntity(
                id = it.id.orEmpty(),
                title = it.title,
                standings = it.ranking?.map(
                        transform = { mapStadingsItem(it, BasketStandingsType.CONFERENCE) }
                ).orEmpty()
        )
    }

    fun mapDivision(
            division: BasketballDivision?
    ): BasketDivisionEntity? = division?.let {
        BasketDivisionEntity(
                id = it.id.orEmpty(),
                title = it.title,
                conferenceId = it.conference,
                standings = it.ranking?.map(
                        transform = { mapStadingsItem(it, BasketStandingsType.DIVISION) }
                ).orEmpty()
        )
    }

    /**
     * displayRank and originalRank both come from the same parsed rank, so "3" gives 3 for each.
     * Unlike the other numbers, gamePointsBehind stays null when gamesBack is missing or not a
     * number: "-" gives null, while "2.5" gives 2.5.
     */
    fun mapStadingsItem(item: BasketballRankingItem, type: BasketStandingsType) = BasketStandingsEntity(
            displayRank = mapNullableInt(item.rank),
            originalRank = mapNullableInt(item.rank),
            type = type,
            team = BasketTeamEntity(
                    id = item.contestantId.orEmpty(),
                    name = item.contestantClubName
            ),
            matchesPlayed = mapNullableInt(item.matchesPlayed),
            matchesWon = mapNullableInt(item.matchesWon),
            matchesLost = mapNullableInt(item.matchesLost),
            winPercentage = mapNullableFloat(item.winPercentage),
            pointsScored = mapNullableInt(item.pointsScored),
            pointsConceded = mapNullableInt(item.pointsConceded),
            gamePointsBehind = item.gamesBack?.toFloatOrNull()
    )

    /**
     * Null, blank and non-numeric text such as "12a" all map to 0, so a real zero cannot be told
     * apart from a missing value.
     */
    private fun mapNullableInt(rank: String?) = rank?.toIntOrNull() ?: 0

    private fun mapNullableFloat(winPercentage: String?) = winPercentage?.toFloatOrNull() ?: 0f
}
