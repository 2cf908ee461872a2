/*
 * Holds shared conversions from feed match data to domain values: match status, score, competition
 * and soccer commentary messages. mapComment builds a timed comment through mapPeriod and
 * mapCommentType, so the event period and kind are derived from raw numbers and strings. Unknown
 * inputs fall back to a default value instead of failing.
 */
package com.galvimex.perfrommapper.common

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.perform.AbstractCompetition
import com.galvimex.perform.soccer.MatchScore
import com.galvimex.perform.soccer.MatchStatus
import com.galvimex.perform.soccer.Message

class MatchCommonMapper {

    /**
     * Null and every status not listed below map to ABANDONED, so an unrecognised status is shown
     * as abandoned rather than rejected.
     */
    fun mapMatchStatus(
            status: MatchStatus?
    ): MatchStatusEntity = when (status) {
        MatchStatus.PLAYED -> MatchStatusEntity.FINISHED
        MatchStatus.LIVE -> MatchStatusEntity.LIVE
        MatchStatus.FIXTURE -> MatchStatusEntity.PRE_MATCH
        MatchStatus.POSTPONED -> MatchStatusEntity.POSTPONED
        else -> MatchStatusEntity.ABANDONED
    }

    fun mapMatchScore(
            matchScore: MatchScore?
    ) = matchScore?.let { ScoreEntity(homeScore = it.home, awayScore = it.away) }

    /**
     * Only 2, 3 and 4 are recognised. The values 1 and 0, negatives and anything larger all yield
     * FIRST_HALF.
     */
    fun mapPeriod(
            period: Int
    ): SoccerEventPeriod = when (period) {
        2 -> SoccerEventPeriod.SECOND_HALF
        3 -> SoccerEventPeriod.FIRST_EXTRA_HALF
        4 -> SoccerEventPeriod.SECOND_EXTRA_HALF
        else -> SoccerEventPeriod.FIRST_HALF
    }

    fun mapComment(item: Message) = SoccerEventCommentEntity(
            id = item.id,
            eventTime = SoccerEventTimeEntity(
                    period = mapPeriod(item.periodInt),
                    second = item.secondInt,
                    minute = item.minuteInt
            ),
            playerRef1 = item.playerRef1,
            playerRef2 = item.playerRef2,
            comment = item.comment,
            type = mapCommentType(item.type)
    )

    /**
     * Matching is exact and case-sensitive, so "Goal" or null falls to OTHER. The literal
     * "secondyellow card" must arrive exactly as written, without a space, to map to
     * SECOND_YELLOW_CARD.
     */
    fun mapCommentType(type: String?) = when (type) {
        "corner" -> SoccerEventCommentType.CORNER
        "goal" -> SoccerEventCommentType.GOAL
        "offside" -> SoccerEventCommentType.OFFSIDE
        "red card" -> SoccerEventCommentType.RED_CARD
        "secondyellow card" -> SoccerEventCommentType.SECOND_YELLOW_CARD
        "substitution" -> SoccerEventCommentType.SUBSTITUTION
        "yellow card" -> SoccerEventCommentType.YELLOW_CARD
        else -> SoccerEventCommentType.OTHER
    }

    /**
     * Null competition yields null, and a missing id becomes an empty string.
     */
    fun mapCompetition(
            competition: AbstractCompetition?
    ): CommonCompetitionEntity? = competition?.let {
        CommonCompetitionEntity(
                id = it.id.orEmpty(),
                name = it.name
        )
    }
}
