/*
 * Builds the MatchTime (status, label and main minutes) for a match from one of two feeds. One
 * mapFrom reads the period enum of a BaseMatchOpta and parses the start timestamp of its latest
 * begun period from its stats. The other reads F26 period strings and gets the start time from the
 * F26 result. Both derive a status, a minute offset for earlier periods and a cap on the current
 * period. They pass these to createMatchTime, which counts minutes from the period start to the
 * caller's now. The shared parser is the only state and is locked around each parse.
 */
package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchTime
import com.cylario.core.repositories.squad.MatchTimeStatus
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.galvimex.models.opta.BaseMatchOpta
import com.galvimex.models.opta.f26.F26Result
import com.galvimex.models.sport.Match.LivePeriod

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

class MatchTimeMapper(private val matchTimeLabelMapper: MatchTimeLabelMapper,
                      settingsRepository: SettingsRepository) {
    /**
     * SimpleDateFormat holds mutable parse state, so this shared instance is used by one thread at
     * a time (the calendar maps several competitions at once). 'Z' expects an offset such as +0100.
     */
    private val parser: SimpleDateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale(settingsRepository.currentLanguage))

    /**
     * now is epoch milliseconds. additionalTime caps the minutes counted in the current period and
     * prevHalfEnd is added on top, so EXTRA_FIRST_HALF gives a cap of 15 and an offset of 90.
     */
    fun mapFrom(match: BaseMatchOpta, now: Long): MatchTime {
        val additionalTime = when (match.livePeriod) {
            LivePeriod.FIRST_HALF, LivePeriod.SECOND_HALF -> 45
            LivePeriod.EXTRA_FIRST_HALF, LivePeriod.EXTRA_SECOND_HALF -> 15
            else -> 0
        }
        val prevHalfEnd = when (match.livePeriod) {
            LivePeriod.SECOND_HALF -> 45
            LivePeriod.EXTRA_FIRST_HALF -> 90
            LivePeriod.EXTRA_SECOND_HALF -> 105
            LivePeriod.FULL_TIME90, LivePeriod.FULL_TIME -> 90
            LivePeriod.FULL_TIME_PENS -> 120
            else -> 0
        }
        val status = when (match.livePeriod) {
            LivePeriod.FIRST_HALF -> MatchTimeStatus.LIVE
            LivePeriod.HALF_TIME, LivePeriod.FULL_TIME90, LivePeriod.EXTRA_HALF_TIME -> MatchTimeStatus.HALFTIME
            LivePeriod.SECOND_HALF -> MatchTimeStatus.LIVE
            LivePeriod.EXTRA_FIRST_HALF -> MatchTimeStatus.LIVE
            LivePeriod.EXTRA_SECOND_HALF -> MatchTimeStatus.LIVE
            LivePeriod.SHOOT_OUT, LivePeriod.FULL_TIME_PENS -> MatchTimeStatus.SHOOTOUT
            LivePeriod.PRE_MATCH -> MatchTimeStatus.FIXTURE
            LivePeriod.FULL_TIME -> MatchTimeStatus.FINISHED
            else -> MatchTimeStatus.UNKNOWN
        }

        // Start timestamp of the latest period that has begun
        val matchTime = listOf("second_half_extra_start", "first_half_extra_start", "second_half_start", "first_half_start")
                .map { match.getStatByName(it)?.value }
                .firstOrNull { it != null }

        // With no start stat, the count runs from now to now, so a LIVE period shows minute 1 with
        // no offset. parse throws ParseException on a value it cannot read.
        return if (matchTime != null) {
            createMatchTime(status, now, synchronized(parser) { parser.parse(matchTime) }.time, additionalTime, prevHalfEnd)
        } else {
            createMatchTime(status, now, now, 0, 0)
        }
    }

    fun mapFrom(f26Result: F26Result, now: Long, match: BaseMatchOpta): MatchTime {
        // PreMatch and Abandoned skip timing and yield UNKNOWN with zero minutes. Any unlisted
        // period string falls to LIVE with no offset or cap.
        if (f26Result.period !in listOf("PreMatch", "Abandoned")) {
            val status = when (f26Result.period) {
                "First Half", "Second Half",
                "Extra First Half", "Extra Second Half" -> MatchTimeStatus.LIVE
                "Penalty Shootout" -> MatchTimeStatus.SHOOTOUT
                "Full Time" -> MatchTimeStatus.FINISHED
                "Extra Half Time", "Half Time" -> MatchTimeStatus.HALFTIME
                else -> MatchTimeStatus.LIVE
            }

            val prevHalfEnd = when (f26Result.period) {
                "Second Half" -> 45
                "Extra First Half" -> 90
                "Extra Second Half" -> 105
                else -> 0
            }

            val additionalTime = when (f26Result.period) {
                "First Half", "Second Half" -> 45
                "Extra First Half", "Extra Second Half" -> 15
                else -> 0
            }
            val time = f26Result.parseTimestamp(match)
            return createMatchTime(status, now, time.time, additionalTime, prevHalfEnd)
        }
        return createMatchTime(MatchTimeStatus.UNKNOWN, now, now, 0, 0)
    }

    private fun createMatchTime(timeStatus: MatchTimeStatus, now: Long, matchTime: Long, div: Int, extraMinutes: Int): MatchTime {
        // For a non-LIVE status the label gets zero minutes, and mainMinutesValue is the offset. For
        // example, FULL_TIME gives 90 and FULL_TIME_PENS gives 120.
        if (timeStatus != MatchTimeStatus.LIVE) {
            return MatchTime(
                status = timeStatus,
                title = this.matchTimeLabelMapper.mapFrom(timeStatus, 0, 0),
                mainMinutesValue = extraMinutes
            )
        }
        // For a second half that started 50 minutes ago: minutes = 50 + 1 = 51, regularTime = 45 +
        // min(45, 51) = 90, and extraTime = 51 % 45 = 6, so the label gets 90 and 6. Minutes are
        // floored and counted from 1, and a start time later than now is clamped to 0 before the
        // +1.
        val minutes = max(((now - matchTime) / 60000).toInt(), 0) + 1
        val regularTime = if (div != 0) {
            extraMinutes + minOf(div, minutes)
        } else {
            extraMinutes + minutes
        }

        // Added minutes are reported only once the period's cap is reached. With div 0 nothing is
        // capped and extraTime stays 0.
        val extraTime = if (div != 0 && minutes >= div) {
            minutes % div
        } else {
            0
        }
        return MatchTime(
                status = timeStatus,
                title = matchTimeLabelMapper.mapFrom(timeStatus, regularTime, extraTime),
                mainMinutesValue = regularTime
        )
    }
}
