/*
 * Golf tournaments reply, where the JSON key tournament fills the tournaments list.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class GolfTournamentResponse(
    @SerializedName("lastUpdated") val lastUpdated: String?,
    @SerializedName("tournament") val tournaments: List<Tournament>?
)
