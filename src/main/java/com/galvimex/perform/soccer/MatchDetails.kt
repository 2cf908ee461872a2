/*
 * Maps a soccer match detail payload into read-only fields through Gson annotations: clock values,
 * the current period code, score breakdowns, and lists of periods, substitutes, goals and cards.
 * Fields start at 0 or null, and absent JSON keys leave those values in place, so callers must
 * null-check every list and nested object. The companion holds the numeric period codes and the
 * textual match status values.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class MatchDetails {
    @SerializedName("matchTime")
    val matchTime: Int = 0
    /**
     * Minutes and seconds are separate ints, and a missing key also gives 0, so absence can't be
     * told apart from a real zero.
     */
    @SerializedName("matchTimeMin")
    val matchTimeMin: Int = 0
    @SerializedName("matchTimeSec")
    val matchTimeSec: Int = 0
    /**
     * Unlike the int clock fields, match length parts are nullable strings and must be parsed
     * before any arithmetic.
     */
    @SerializedName("matchLengthMin")
    val matchLengthMin: String? = null
    @SerializedName("matchLengthSec")
    val matchLengthSec: String? = null
    @SerializedName("periodId")
    val periodId: Int = 0

    @SerializedName("period")
    val period: List<Period>? = null

    @SerializedName("matchStatus")
    val matchStatus: MatchStatus? = null
    @SerializedName("substitute")
    val substitute: List<Substitute>? = null
    @SerializedName("scores")
    val scores: Scores? = null
    @SerializedName("matchDetailsExtra")
    val matchDetailsExtra: MatchDetailsExtra? = null
    @SerializedName("goal")
    val goal: List<Goal>? = null

    @SerializedName("card")
    val card: List<Card>? = null

    @SerializedName("winner")
    val winner: Winner? = null

    /**
     * Holds per-segment scores, each null when the payload omits that segment. Overtime is a list
     * rather than a single score.
     */
    class Scores {
        @SerializedName("total")
        val total: MatchScore? = null
        @SerializedName("ht")
        val ht: MatchScore? = null

        @SerializedName("q1")
        val q1: MatchScore? = null

        @SerializedName("q2")
        val q2: MatchScore? = null

        @SerializedName("q3")
        val q3: MatchScore? = null

        @SerializedName("q4")
        val q4: MatchScore? = null

        @SerializedName("et")
        val et: MatchScore? = null
        @SerializedName("ft")
        val ft: MatchScore? = null
        @SerializedName("pen")
        val pen: MatchScore? = null
        @SerializedName("ot")
        val ot: List<MatchScore>? = null
    }

    companion object {

        /**
         * Period codes are not contiguous: 1–5 name playing phases, 10–14 name breaks and ends,
         * and 16 is pre-match. No constant exists for 6–9 or 15.
         */
        const val PERIOD_FIRST_HALF = 1
        const val PERIOD_SECOND_HALF = 2
        const val PERIOD_EXTRA_TIME_FIRST_HALF = 3
        const val PERIOD_EXTRA_TIME_SECOND_HALF = 4
        const val PERIOD_PENALTY_SHOOTOUT = 5
        const val PERIOD_HALF_TIME = 10
        const val PERIOD_END_SECOND_HALF = 11
        const val PERIOD_EXTRA_TIME_HALF_TIME = 12
        const val PERIOD_END_EXTRA_TIME = 13
        const val PERIOD_FULL_TIME = 14
        const val PERIOD_PRE_MATCH = 16

        /**
         * Status values are plain case-sensitive text, so a match needs the exact spelling, for
         * example "Playing" for a live match.
         */
        const val STATUS_FIXTURE = "Fixture"
        const val STATUS_LIVE = "Playing"
        const val STATUS_POSTPONED = "Postponed"
        const val STATUS_PLAYED = "Played"
    }
}
