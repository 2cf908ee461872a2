/*
 * Holds one soccer match as Gson maps it from the JSON keys named in @SerializedName, with nested
 * classes for teams, the contestants wrapper and the stage. Derived getters turn raw strings into
 * numbers, falling back to a fixed value when parsing fails. They also pick the home or away team
 * from either of two contestant lists. Equality and hashing use only id.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

import java.util.Locale

class MatchInfo {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("time")
    val time: String? = null

    @SerializedName("week")
    val week: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("lastUpdated")
    private val lastUpdated: String? = null

    @SerializedName("venue")
    val venue: Venue? = null

    @SerializedName("ruleset")
    val ruleset: Ruleset? = null

    @SerializedName("competition")
    val competition: Competition? = null

    @SerializedName("contestants")
    private val contestants: Contestants? = null

    @SerializedName("contestant")
    val contestant: List<Team>? = null

    @SerializedName("opId")
    val opId: String? = null

    @SerializedName("tournamentCalendar")
    val tournamentCalendar: TournamentCalendar? = null

    @SerializedName("sport")
    val sport: Sport? = null

    @SerializedName("stage")
    val stage: Stage? = null

    @SerializedName("series")
    val series: Series? = null

    /**
     * A null week throws through !! inside the try, so both null and text such as "W3" give -1,
     * while "12" gives 12.
     */
    val intWeek: Int
        get() = try {
            week!!.toInt()
        } catch (e: Exception) {
            -1
        }

    /**
     * The elvis falls back to the wrapped list both when contestant is null and when it has no
     * HOME entry, so a HOME team in either source is found; otherwise the result is null.
     */
    val homeTeam: Team?
        get() {
            return contestant?.firstOrNull { it.position == TeamPositionType.HOME }
                    ?: contestants?.contestant?.firstOrNull { it.position == TeamPositionType.HOME }
        }

    /**
     * Same two-source fallback as homeTeam, matching AWAY instead.
     */
    val awayTeam: Team?
        get() {
            return contestant?.firstOrNull { it.position == TeamPositionType.AWAY }
                    ?: contestants?.contestant?.firstOrNull { it.position == TeamPositionType.AWAY }
        }

    class Contestants {
        @SerializedName("contestant")
        var contestant: List<Team>? = null
    }

    class Team {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("officialName")
        val officialName: String? = null

        @SerializedName("shortName")
        val shortName: String? = null

        @SerializedName("code")
        val code: String? = null

        @SerializedName("position")
        val position: TeamPositionType? = null

        @SerializedName("opId")
        val opId: String? = null

        @SerializedName("country")
        val country: Country? = null

        /**
         * False when position is null or AWAY.
         */
        val isHome: Boolean
            get() = position == TeamPositionType.HOME
    }

    class Stage {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("startDate")
        val startDate: String? = null

        @SerializedName("endDate")
        val endDate: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("formatId")
        val formatId: String? = null

        /**
         * Parses a value such as "2020-05-31Z" to epoch millis; the quoted Z reads no offset, so
         * midnight is taken in the formatter's default time zone, and null or malformed input
         * returns 0.
         */
        fun getEndDateLong(): Long {
            return try {
                val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'Z'", Locale.ENGLISH)
                dateFormat.parse(endDate).time
            } catch (e: Exception) {
                0
            }
        }

        /**
         * Same parsing and 0 fallback as getEndDateLong, applied to startDate.
         */
        val startDateLong: Long
            get() {
                return try {
                    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'Z'", Locale.ENGLISH)
                    dateFormat.parse(startDate).time
                } catch (e: Exception) {
                    0
                }
            }
    }

    /**
     * Only id is compared, so two matches with null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchInfo

        if (id != other.id) return false

        return true
    }

    /**
     * Uses only id, with 0 for null, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
