package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

/**
 * The rounds of a tournament, each kept as the feed sends it.
 */
data class Rounds(
    @SerializedName("round") val round: List<Any>?
)
