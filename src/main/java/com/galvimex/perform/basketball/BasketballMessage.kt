/*
 * One basketball play-by-play message mapped by Gson, sorted by period and then by the minute and
 * second read from its "min:sec" time string.
 */
package com.galvimex.perform.basketball

import com.google.gson.annotations.SerializedName

data class BasketballMessage(
        @SerializedName("id") var id: String,
        @SerializedName("homeScore") var homeScore: Int? = null,
        @SerializedName("awayScore") var awayScore: Int? = null,
        @SerializedName("contestantId") var contestantId: String? = null,
        @SerializedName("comment") var comment: String? = null,
        @SerializedName("lastModified") var lastModified: String? = null,
        @SerializedName("time") var time: String? = null
) : Comparable<BasketballMessage> {

    var period: Int? = null

    var min = 0
    var sec = 0

    init {
        // time is given as "min:sec"
        val list = time?.split(delimiter)
        // A missing or non-numeric part becomes 0, so "7:45" gives min 7 and sec 45, while "7" or
        // a null time gives sec 0.
        min = list?.getOrNull(0)?.toIntOrNull() ?: 0
        sec = list?.getOrNull(1)?.toIntOrNull() ?: 0
    }

    override fun compareTo(other: BasketballMessage): Int = comparator.compare(this, other)

    companion object {
        private const val delimiter = ":"

        // Orders by period first, with a null period before any number, then by minute and second
        // parsed again from time, independent of the min and sec fields.
        private val comparator = Comparator<BasketballMessage> { first, second ->
            compareValuesBy(first, second, { it.period },
                    { it.time?.split(delimiter)?.getOrNull(0)?.toIntOrNull() ?: 0 },
                    { it.time?.split(delimiter)?.getOrNull(1)?.toIntOrNull() ?: 0 })
        }
    }
}
