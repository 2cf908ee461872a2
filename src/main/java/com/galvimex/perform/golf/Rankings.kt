/*
 * Groups the Ranking entries of one table with its lastUpdated string and type, as Gson decodes
 * them.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class Rankings(
    @SerializedName("lastUpdated")
    val lastUpdated: String,
    @SerializedName("type")
    val type: Type,
    @SerializedName("ranking")
    val ranking: List<Ranking>
)
