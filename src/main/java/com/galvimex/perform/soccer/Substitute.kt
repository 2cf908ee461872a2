/*
 * One substitution in a match's live data. It holds the player coming on, the player going off,
 * their team and the minute as text.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Substitute {
    @SerializedName("playerOnId")
    val playerOnId: String? = null

    @SerializedName("playerOffId")
    val playerOffId: String? = null

    @SerializedName("contestantId")
    val contestantId: String? = null

    @SerializedName("timeMin")
    val timeMin: String? = null
}
