package com.galvimex.perform.baseball

import com.google.gson.annotations.SerializedName

/**
 * Represent 'division' node from the baseball standings feed
 */
class Division {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("conference")
    val conference: String? = null
    @SerializedName("ranking")
    val ranking: List<Ranking>? = null
}
