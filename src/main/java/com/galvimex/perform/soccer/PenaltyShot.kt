package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

/**
 * One kick of a penalty shootout. outcome is the feed's text ("scored", "missed", "saved").
 */
class PenaltyShot {
    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("playerId")
    val playerId: String? = null

    @SerializedName("optaEventId")
    val optaEventId: String? = null

    @SerializedName("outcome")
    val outcome: String? = null

    @SerializedName("scorerName")
    val scorerName: String? = null

    @SerializedName("teamPenaltyNumber")
    val teamPenaltyNumber: Int? = null
}
