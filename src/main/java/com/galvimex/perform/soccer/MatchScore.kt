/*
 * Goals per side in a match score. A side missing from the feed reads as 0.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class MatchScore {
    @SerializedName("home")
    val home: Int = 0

    @SerializedName("away")
    val away: Int = 0
}
