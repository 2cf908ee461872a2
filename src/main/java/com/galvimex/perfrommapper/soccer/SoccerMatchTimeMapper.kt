/*
 * Derives the match clock shown for a soccer match from its live details. Without details the
 * result is UNKNOWN with zero minutes. A match that is not LIVE gets a fixed finished, fixture or
 * unknown status and no minutes. For a live match, the current period sets a regulation boundary
 * that splits elapsed match time into minutes within the period and added minutes beyond it. The
 * same period also picks the display status and the period value.
 */
package com.galvimex.perfrommapper.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTimeStatus
import com.galvimex.perform.soccer.MatchDetails
import com.galvimex.perform.soccer.MatchStatus
import com.galvimex.perform.soccer.SoccerMatch

class SoccerMatchTimeMapper {

    fun mapFrom(soccerMatch: SoccerMatch): SoccerMatchTimeEntity {

        val matchDetails = soccerMatch.liveData?.matchDetails

        if (matchDetails != null) {

            // Only LIVE goes on to the clock computation. PLAYED, FIXTURE and every other status
            // return here with zero minutes and no title.
            if (matchDetails.matchStatus != MatchStatus.LIVE) {

                return SoccerMatchTimeEntity(
                        status = when (matchDetails.matchStatus) {
                            MatchStatus.PLAYED -> SoccerMatchTimeStatus.FINISHED
                            MatchStatus.FIXTURE -> SoccerMatchTimeStatus.FIXTURE
                            else -> SoccerMatchTimeStatus.UNKNOWN
                        },
                        title = null,
                        mainMinutesValue = 0,
                        additionalMinutesValue = 0
                )

            }

            // Minute at which the current playing period ends in regulation time. Breaks, the
            // shootout and unlisted periods give 0.
            val minPassed = when (matchDetails.periodId) {
                MatchDetails.PERIOD_FIRST_HALF -> 45
                MatchDetails.PERIOD_SECOND_HALF -> 90
                MatchDetails.PERIOD_EXTRA_TIME_FIRST_HALF -> 105
                MatchDetails.PERIOD_EXTRA_TIME_SECOND_HALF -> 120
                else -> 0
            }

            // In the second half with matchTime 93, minPlayed is 90 and minRemaining is 3; in the
            // first half at 30, they are 30 and 0. With a boundary of 0 and non-negative time,
            // minPlayed is 0 and all of matchTime counts as remaining.
            val minPlayed = minOf(minPassed, matchDetails.matchTime)

            val minRemaining = maxOf(0, matchDetails.matchTime - minPassed)

            // The half-time, end-of-second-half, extra-time half-time and end-of-extra-time
            // periods all display as HALFTIME.
            val uiStatus = when (matchDetails.periodId) {
                MatchDetails.PERIOD_HALF_TIME, MatchDetails.PERIOD_END_SECOND_HALF,
                MatchDetails.PERIOD_EXTRA_TIME_HALF_TIME, MatchDetails.PERIOD_END_EXTRA_TIME -> SoccerMatchTimeStatus.HALFTIME
                MatchDetails.PERIOD_PENALTY_SHOOTOUT -> SoccerMatchTimeStatus.SHOOTOUT
                else -> SoccerMatchTimeStatus.LIVE
            }

            // Any period not listed leaves the period null in the result.
            val matchPeriod = when (matchDetails.periodId) {
                MatchDetails.PERIOD_FIRST_HALF -> SoccerMatchPeriod.FIRST_HALF
                MatchDetails.PERIOD_SECOND_HALF -> SoccerMatchPeriod.SECOND_HALF
                MatchDetails.PERIOD_EXTRA_TIME_FIRST_HALF -> SoccerMatchPeriod.FIRST_HALF_EXTRA_TIME
                MatchDetails.PERIOD_EXTRA_TIME_SECOND_HALF -> SoccerMatchPeriod.SECOND_HALF_EXTRA_TIME
                MatchDetails.PERIOD_PENALTY_SHOOTOUT -> SoccerMatchPeriod.SHOOTOUT
                MatchDetails.PERIOD_HALF_TIME -> SoccerMatchPeriod.HALF_TIME
                MatchDetails.PERIOD_END_SECOND_HALF -> SoccerMatchPeriod.END_OF_SECOND_HALF
                MatchDetails.PERIOD_EXTRA_TIME_HALF_TIME -> SoccerMatchPeriod.EXTRA_TIME_HALF_TIME
                MatchDetails.PERIOD_END_EXTRA_TIME -> SoccerMatchPeriod.END_OF_SECOND_HALF_EXTRA_TIME
                MatchDetails.PERIOD_FULL_TIME -> SoccerMatchPeriod.FULL_TIME
                MatchDetails.PERIOD_PRE_MATCH -> SoccerMatchPeriod.FIXTURE
                else -> null
            }

            // The title is the raw matchTime, for example "93", while the minutes are split
            // between main and additional values.
            return SoccerMatchTimeEntity(
                    status = uiStatus,
                    title = matchDetails.matchTime.toString(),
                    mainMinutesValue = minPlayed,
                    additionalMinutesValue = minRemaining,
                    period = matchPeriod
            )

        }

        return SoccerMatchTimeEntity(
                status = SoccerMatchTimeStatus.UNKNOWN,
                title = null,
                mainMinutesValue = 0,
                additionalMinutesValue = 0
        )
    }

}
