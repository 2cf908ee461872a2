package com.galvimex.perform.amfoot.standing

import com.google.gson.annotations.SerializedName

/**
 * Represent 'division' node from the American football standings feed
 */
class AmfootDivision {
    @SerializedName("id")
    val id: String? = null
    @SerializedName("title")
    val title: String? = null
    @SerializedName("conference")
    val conference: String? = null
    @SerializedName("ranking")
    val ranking: List<AmfootRankingItem?>? = null
}
