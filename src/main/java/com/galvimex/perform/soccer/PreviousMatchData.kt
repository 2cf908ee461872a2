/*
 * Earlier matches, read from the same match key that MatchResponse uses.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class PreviousMatchData {
    @SerializedName("match")
    val matches: List<SoccerMatch>? = null
}
