package com.galvimex.perform.soccer.topperfromer

import com.google.gson.annotations.SerializedName

/**
 * One player of a top performers ranking.
 */
class PlayerStat {
    @SerializedName("playerId")
    val playerId: String? = null

    @SerializedName("matchName")
    val matchName: String? = null

    @SerializedName("value")
    val value: String? = null
}
