/*
 * Represents one Gson-mapped match event and classifies it as a goal or card by its type code. The
 * name property picks scorerName for goals, playerName for cards and null otherwise, so callers
 * never read the two private name fields directly.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class MatchEvent {

    /**
     * A null or unrecognised type gives false for both goal and card checks.
     */
    val isGoalEvent: Boolean
        get() = TYPE_GOAL == type || TYPE_OWN_GOAL == type || TYPE_PENALTY_GOAL == type
    val isCardEvent: Boolean
        get() = TYPE_YELLOW_CARD == type || TYPE_RED_CARD == type || TYPE_SECOND_YELLOW_CARD == type

    /**
     * The goal check comes first, so type "OG" returns scorerName even when playerName is set.
     */
    val name: String?
        get() = if (isGoalEvent) scorerName else if (isCardEvent) playerName else null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("timeMin")
    val timeMin: Int = 0

    @SerializedName("scorerName")
    private val scorerName: String? = null

    @SerializedName("playerName")
    private val playerName: String? = null

    companion object {
        const val TYPE_GOAL = "G"
        const val TYPE_OWN_GOAL = "OG"
        const val TYPE_PENALTY_GOAL = "PG"
        const val TYPE_YELLOW_CARD = "YC"
        const val TYPE_SECOND_YELLOW_CARD = "Y2C"
        const val TYPE_RED_CARD = "RC"
    }
}
