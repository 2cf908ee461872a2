package com.galvimex.perform.baseball

import com.google.gson.annotations.SerializedName

/**
 * Represent 'conference' node from the baseball standings feed
 */
class Conference {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("ranking")
    val ranking: List<Ranking>? = null
}
