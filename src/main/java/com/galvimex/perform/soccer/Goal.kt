/*
 * Gson model of one goal in a match's live data. The scorer and team are given by id and the
 * minute is text, so ordering goals by time needs parsing.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Goal {
    @SerializedName("optaEventId")
    val optaEventId: String? = null

    @SerializedName("scorerId")
    val scorerId: String? = null

    @SerializedName("scorerName")
    val scorerName: String? = null

    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("timeMin")
    val timeMin: String? = null

    /**
     * Text outside the GoalType names reads as null.
     */
    @SerializedName("type")
    val type: GoalType? = null
}
