package com.galvimex.perform.soccer.topperfromer

import com.google.gson.annotations.SerializedName

class MatchPlayerStat {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("value")
    val value: String? = null
}

/**
 * A missing stat or a value that is not a whole number counts as 0.
 */
fun MatchPlayerStat?.getStatIntValue(): Int = this?.value?.toIntOrNull() ?: 0
