/*
 * Gson model of one booking in a soccer match's live data. The player and the team are given by
 * id, and the minute is text.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Card {
    @SerializedName("optaEventId")
    val optaEventId: String? = null

    @SerializedName("playerId")
    val playerId: String? = null

    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("timeMin")
    val timeMin: String? = null

    /**
     * Type text that matches none of the three CardType names reads as null.
     */
    @SerializedName("type")
    val type: CardType? = null
}
