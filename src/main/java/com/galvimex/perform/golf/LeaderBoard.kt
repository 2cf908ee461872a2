/*
 * Golf leaderboard body, holding an update stamp and one nullable Tournament.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class LeaderBoard(
    @SerializedName("lastUpdated") val lastUpdated: String?,
    @SerializedName("tournament") val tournament: Tournament?
)
