/*
 * Represents one match commentary entry mapped by Gson. teamId and the two linked players sit
 * outside the constructor, so data-class equality and copy ignore them. Numeric getters convert
 * string fields with 0 as the fallback, and they feed a lazily built comparator that sorts entries
 * newest first.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A comment relating to the match itself
 * Game events - goal, corner
 */
data class Message(
        @SerializedName("id")
        var id: String,
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("lastModified")
        var lastModified: String? = null,
        @SerializedName("minute")
        var minute: String? = null,
        @SerializedName("period")
        var period: String? = null,
        @SerializedName("second")
        var second: String? = null,
        @SerializedName("time")
        var time: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("playerRef1")
        var playerRef1: String? = null,
        @SerializedName("playerRef2")
        var playerRef2: String? = null
) : Comparable<Message> {
    /**
     * Message for this team
     */
    var teamId: String? = null

    /**
     * Linked player 1
     */
    var player1: Player? = null

    /**
     * Linked player 2
     */
    var player2: Player? = null

    /**
     * Parses a value such as "2021-03-04T10:15:00Z" with the shared formatter; a null value skips
     * parsing, and a ParseException is printed, and both give 0.
     */
    val lastModifiedMillis: Long
        get() {
            var d: Date? = null
            try {
                d = lastModified?.let { dateFormat.parse(it) }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return d?.time ?: 0
        }

    /**
     * Null or non-numeric text gives 0, as in minuteInt and secondInt.
     */
    val periodInt: Int
        get() = period?.toIntOrNull() ?: 0

    val minuteInt: Int
        get() = minute?.toIntOrNull() ?: 0

    val secondInt: Int
        get() = second?.toIntOrNull() ?: 0

    override fun compareTo(other: Message) = comparator.compare(this, other)

    companion object {
        const val TYPE_GOAL = "goal"
        const val TYPE_SUBSTITUTION = "substitution"
        const val TYPE_YELLOW_CARD = "yellow card"
        const val TYPE_SECOND_YELLOW_CARD = "secondyellow card"
        const val TYPE_RED_CARD = "red card"
        const val TYPE_OFFSIDE = "offside"
        const val TYPE_CORNER = "corner"

        // Entries with equal timestamps and periods 2 and 1 put period 2 first; entries tied on
        // all four keys compare as 0 even if other fields differ.
        private val comparator: Comparator<Message> by lazy { createComparator() }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)

        private fun createComparator() = compareByDescending<Message> { it.lastModifiedMillis }
                .thenByDescending { it.periodInt }
                .thenByDescending { it.minuteInt }
                .thenByDescending { it.secondInt }
    }

}
