/*
 * Converts parsed American football standings into domain entities. Conferences and divisions come
 * from the same source type and differ in the standings type stamped on each row and in divisions
 * keeping their conference id; both send every ranking row through mapStanding, which fills the
 * team from contestant fields and turns numeric text into numbers.
 */
package com.galvimex.perfrommapper.amfoot

import com.galvimex.domainmodels.amfoot.AmFootTeamEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootConferenceEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootDivisionEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsEntity
import com.galvimex.domainmodels.amfoot.standings.AmFootStandingsType
import com.galvimex.perform.amfoot.standing.AmfootDivision
import com.galvimex.perform.amfoot.standing.AmfootRankingItem

class AmFootStandingMapper {
    /**
     * A null conference gives null, and a missing ranking list gives an empty one.
     */
    fun mapConference(conference: AmfootDivision?): AmFootConferenceEntity? {
        return conference?.let {
            AmFootConferenceEntity(
                id = it.id.orEmpty(),
                name = it.title,
                ranking = it.ranking.orEmpty().mapNotNull { item -> mapStanding(item, AmFootStandingsType.CONFERENCE) }
            )
        }
    }

    /**
     * Same shape as mapConference, but rows are typed DIVISION and the conference field is carried
     * over.
     */
    fun mapDivision(division: AmfootDivision?): AmFootDivisionEntity? {
        return division?.let {
            AmFootDivisionEntity(
                id = it.id.orEmpty(),
                name = it.title,
                conferenceId = it.conference,
                ranking = it.ranking.orEmpty().mapNotNull { item -> mapStanding(item, AmFootStandingsType.DIVISION) }
            )
        }
    }

    /**
     * Rank, points, played, won, lost and win percentage are parsed from text, while ties and the
     * point totals pass through as they come.
     */
    fun mapStanding(item: AmfootRankingItem?, type: AmFootStandingsType): AmFootStandingsEntity? {
        return item?.let {
            AmFootStandingsEntity(
                rank = it.rank.mapNullableInt(),
                points = it.points.mapNullableInt(),
                type = type,
                team = AmFootTeamEntity(
                    id = it.contestantId.orEmpty(),
                    countryCode = null,
                    name = it.contestantName,
                    balls = null,
                    code = null
                ),
                matchesPlayed = it.matchesPlayed.mapNullableInt(),
                wins = it.matchesWon.mapNullableInt(),
                losses = it.matchesLost.mapNullableInt(),
                ties = it.matchesTied,
                pointsScored = it.pointsScored,
                pointsConceded = it.pointsConceded,
                netPoints = it.netPoints,
                winPercentage = it.winPercentage.mapNullableFloat()
            )
        }
    }

    /**
     * Unparsable or null text becomes 0, for example "7" gives 7 and "n/a" gives 0, so a missing
     * value and a real zero look alike.
     */
    private fun String?.mapNullableInt(): Int = this?.toIntOrNull() ?: 0
    /**
     * Same rule for decimals: "0.625" gives 0.625F and anything unparsable gives 0F.
     */
    private fun String?.mapNullableFloat(): Float = this?.toFloatOrNull() ?: 0F
}
