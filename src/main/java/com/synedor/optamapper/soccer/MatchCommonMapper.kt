/*
 * Turns Opta feed objects into the app's soccer domain entities. Score mappers take their numbers
 * from an F26 result when one is given, and otherwise from the match object. Period and event-type
 * strings map to enums by exact match, with a fixed fallback for anything else. mapComment builds
 * a comment entity by calling the period and type mappers.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCommentType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.models.opta.BaseMatchOpta
import com.galvimex.models.opta.f13.Event
import com.galvimex.models.opta.f26.F26Result

class MatchCommonMapper {

    /**
     * A non-null f26Result wins outright, even if the match object holds different numbers.
     */
    fun mapMatchScore(match: BaseMatchOpta, f26Result: F26Result?): ScoreEntity {
        return f26Result?.let {
            ScoreEntity(it.homeTeam.score, it.awayTeam.score)
        } ?: ScoreEntity(match.homeTeamScore, match.awayTeamScore)
    }

    fun mapMatchPenaltyScore(match: BaseMatchOpta, f26Result: F26Result?): ScoreEntity {
        return f26Result?.let {
            ScoreEntity(it.homeTeam.penScore, it.awayTeam.penScore)
        } ?: ScoreEntity(match.homePenaltyScore, match.awayPenaltyScore)
    }

    /**
     * Both the joined and spaced spellings are accepted. Null, "FirstHalf" and any unknown text
     * all fall through to FIRST_HALF.
     */
    fun mapPeriod(period: String?): SoccerEventPeriod {
        return when (period) {
            "ExtraFirstHalf", "Extra First Half" -> SoccerEventPeriod.FIRST_EXTRA_HALF
            "ExtraSecondHalf", "Extra Second Half" -> SoccerEventPeriod.SECOND_EXTRA_HALF
            "SecondHalf", "Second Half" -> SoccerEventPeriod.SECOND_HALF
            else -> SoccerEventPeriod.FIRST_HALF
        }
    }

    /**
     * A null id becomes an empty string. A minute that is not a number becomes 0, a second that is
     * not a number becomes null, and the third time field is always null.
     */
    fun mapComment(item: Event): SoccerEventCommentEntity =
            SoccerEventCommentEntity(
                    id = item.id.orEmpty(),
                    comment = item.comment,
                    eventTime = SoccerEventTimeEntity(
                            mapPeriod(item.period),
                            item.minute.toIntOrNull() ?: 0,
                            null,
                            item.second.toIntOrNull()
                    ),
                    playerRef1 = item.playerRef1,
                    playerRef2 = item.playerRef2,
                    type = mapCommentType(item.type)
            )

    /**
     * Matching is exact and case-sensitive, so "Goal" or null map to OTHER. The second-yellow key
     * is matched exactly as written.
     */
    fun mapCommentType(type: String?): SoccerEventCommentType =
            when(type) {
                "corner" -> SoccerEventCommentType.CORNER
                "offside" -> SoccerEventCommentType.OFFSIDE
                "yellow card" -> SoccerEventCommentType.YELLOW_CARD
                "red card" -> SoccerEventCommentType.RED_CARD
                "secondyellow card" -> SoccerEventCommentType.SECOND_YELLOW_CARD
                "goal" -> SoccerEventCommentType.GOAL
                "substitution" -> SoccerEventCommentType.SUBSTITUTION
                else -> SoccerEventCommentType.OTHER
            }
}
