/*
 * Converts Opta match data, either a live match carrying period-start stats or an F26 result, into
 * a SoccerMatchTimeEntity with a status, a displayed minute and added time. Both mapFrom overloads
 * turn the period into a status, a period length (div) and a minute offset, and parse when the
 * period started. They then pass these to createMatchTime, which does the clock arithmetic against
 * the caller's now in milliseconds.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.SoccerMatchTimeEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTimeStatus
import com.galvimex.models.opta.BaseMatchOpta
import com.galvimex.models.opta.f26.F26Result
import com.galvimex.models.sport.Match.LivePeriod
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class SoccerMatchTimeMapper {
    /**
     * Reads period-start stat values, which are compact stamps carrying a numeric zone offset.
     */
    private val parser = SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.ENGLISH)
    /**
     * F26 timestamps carry no zone, so they are read as UK local time.
     */
    private val f26Parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("Europe/London")
    }

    @Throws(ParseException::class)
    fun mapFrom(match: BaseMatchOpta, now: Long): SoccerMatchTimeEntity {
        val period = match.livePeriod
        // Length of the running period in minutes; zero turns off the cap in createMatchTime.
        val div = when (period) {
            LivePeriod.FIRST_HALF, LivePeriod.SECOND_HALF -> 45
            LivePeriod.EXTRA_FIRST_HALF, LivePeriod.EXTRA_SECOND_HALF -> 15
            else -> 0
        }
        // Minutes already played before the current period begins, added on top of the capped
        // in-period minute.
        val min = when (match.livePeriod) {
            LivePeriod.EXTRA_FIRST_HALF, LivePeriod.FULL_TIME90, LivePeriod.FULL_TIME -> 90
            LivePeriod.SECOND_HALF -> 45
            LivePeriod.EXTRA_SECOND_HALF -> 105
            LivePeriod.FULL_TIME_PENS -> 120
            else -> 0
        }
        val state = when (match.livePeriod) {
            LivePeriod.PRE_MATCH -> SoccerMatchTimeStatus.FIXTURE
            LivePeriod.FIRST_HALF -> SoccerMatchTimeStatus.LIVE
            LivePeriod.HALF_TIME -> SoccerMatchTimeStatus.HALFTIME
            LivePeriod.SECOND_HALF -> SoccerMatchTimeStatus.LIVE
            LivePeriod.FULL_TIME90 -> SoccerMatchTimeStatus.HALFTIME
            LivePeriod.EXTRA_FIRST_HALF -> SoccerMatchTimeStatus.LIVE
            LivePeriod.EXTRA_SECOND_HALF -> SoccerMatchTimeStatus.LIVE
            LivePeriod.SHOOT_OUT -> SoccerMatchTimeStatus.SHOOTOUT
            LivePeriod.FULL_TIME_PENS -> SoccerMatchTimeStatus.SHOOTOUT
            LivePeriod.EXTRA_HALF_TIME -> SoccerMatchTimeStatus.HALFTIME
            LivePeriod.FULL_TIME -> SoccerMatchTimeStatus.FINISHED
            else -> SoccerMatchTimeStatus.UNKNOWN
        }
        // Stats are listed latest period first, so the first one present is the start of the most
        // recent period; mapNotNull drops the stats that are absent.
        val startTimeString: String? = listOf(
            "second_half_extra_start",
            "first_half_extra_start",
            "second_half_start",
            "first_half_start"
        )
            .mapNotNull { match.getStatByName(it)?.value }
            .firstOrNull()
        return if (startTimeString != null) {
            val start = parser.parse(startTimeString).time
            createMatchTime(state, now, start, div, min)
        } else {
            // With no start time the delta is zero and the cap is off, so a live match reads
            // minute 1.
            createMatchTime(state, now, now, 0, 0)
        }
    }

    @Throws(ParseException::class)
    fun mapFrom(f26Result: F26Result, now: Long): SoccerMatchTimeEntity {
        // These periods return before the timestamp is parsed, so their timestamp is never read.
        if (listOf("PreMatch", "Abandoned").contains(f26Result.period)) {
            return createMatchTime(
                    SoccerMatchTimeStatus.UNKNOWN,
                    now,
                    now,
                    0,
                    0)
        }
        // Any period name not listed here counts as live, including the four halves.
        val state = when (f26Result.period) {
            "Penalty Shootout" -> SoccerMatchTimeStatus.SHOOTOUT
            "Half Time" -> SoccerMatchTimeStatus.HALFTIME
            "Extra Half Time" -> SoccerMatchTimeStatus.HALFTIME
            "Full Time" -> SoccerMatchTimeStatus.FINISHED
            else -> SoccerMatchTimeStatus.LIVE
        }
        val min = when (f26Result.period) {
            "First Half" -> 0
            "Second Half" -> 45
            "Extra First Half" -> 90
            "Extra Second Half" -> 105
            else -> 0
        }
        val div = when (f26Result.period) {
            "First Half" -> 45
            "Second Half" -> 45
            "Extra First Half" -> 15
            "Extra Second Half" -> 15
            else -> 0
        }
        // Throws ParseException if the timestamp does not match the pattern.
        val start = f26Parser.parse(f26Result.timestamp).time
        return createMatchTime(state, now, start, div, min)
    }

    // Minutes are capped at the period length (div); the overflow is reported separately as added time.
    private fun createMatchTime(timeStatus: SoccerMatchTimeStatus,
                                now: Long,
                                matchTime: Long,
                                div: Int,
                                extraMinutes: Int): SoccerMatchTimeEntity {
        // Only LIVE computes a clock; every other status reports minute 0 with no added time.
        return when (timeStatus) {
            SoccerMatchTimeStatus.LIVE -> {
                val delta: Long = now - matchTime
                // Whole minutes since the period start, clamped to zero when now precedes the
                // start.
                val minutes: Int = max((delta / (60 * 1000)).toInt(), 0)
                // Counts the running minute, so the first 60 seconds show as minute 1.
                val minute = minutes + 1
                // Example: a second half that started 50.5 minutes ago gives minutes 50 and minute
                // 51 with div 45. That makes addedTime 51 % 45 = 6 and the shown minute min(45,
                // 51) + 45 = 90.
                val addedTime = if (div != 0 && minute >= div) minute % div else 0
                SoccerMatchTimeEntity(timeStatus,
                                      null,
                                      if (div != 0) min(div, minute) + extraMinutes else minute + extraMinutes,
                                      addedTime)
            }
            else -> SoccerMatchTimeEntity(timeStatus, null, 0, 0)
        }
    }
}
