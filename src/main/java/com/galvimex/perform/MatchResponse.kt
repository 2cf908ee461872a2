package com.galvimex.perform

import com.galvimex.perform.soccer.SoccerMatch
import com.google.gson.annotations.SerializedName

/**
 * The match feed: null when the response has no "match" key.
 */
class MatchResponse {
    @SerializedName("match")
    val matches: List<SoccerMatch>? = null
}
