/*
 * Holds one man-of-the-match entry as Gson reads it from JSON; ManOfMatchMapper reads every field
 * except totalVotes.
 */
package com.cylario.data.features.man_of_match.models

import com.google.gson.annotations.SerializedName

class ManOfMatchResponse {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("match")
    val match: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("total_votes")
    val totalVotes: Int? = null

    @SerializedName("players")
    val players: List<PlayerModel>? = null
}
