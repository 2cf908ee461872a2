/*
 * Card kinds as Gson reads them, each matched by a MatchEvent type constant.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName(MatchEvent.TYPE_YELLOW_CARD)
    YELLOW,
    @SerializedName(MatchEvent.TYPE_SECOND_YELLOW_CARD)
    SECOND_YELLOW,
    @SerializedName(MatchEvent.TYPE_RED_CARD)
    RED
}
