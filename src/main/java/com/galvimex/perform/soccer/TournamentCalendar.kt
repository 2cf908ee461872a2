package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Tournament calendar entry whose start and end date strings are also exposed as epoch
 * milliseconds.
 */
class TournamentCalendar {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("startDate")
    val startDate: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    val endDateLong: Long
        get() = try {
            // The pattern needs a literal Z after year-month-day; no time zone is set on the
            // formatter, so midnight is taken in the JVM default zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'Z'", Locale.ENGLISH)
            val date = sdf.parse(endDate)
            date.time
        } catch (e: Exception) {
            // A null, missing or malformed date yields 0 rather than throwing, and each read
            // builds a new formatter.
            0L
        }

    val startDateLong: Long
        get() = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'Z'", Locale.ENGLISH)
            val date = sdf.parse(startDate)
            date.time
        } catch (e: Exception) {
            0L
        }

}
