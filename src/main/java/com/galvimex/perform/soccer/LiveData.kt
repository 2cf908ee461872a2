package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

/**
 * The live part of a match. Every list is null when its key is absent.
 */
class LiveData {
    @SerializedName("matchDetails")
    val matchDetails: MatchDetails? = null

    @SerializedName("lineUp")
    val lineUps: List<TeamLineUp>? = null

    @SerializedName("goal")
    val goals: List<Goal>? = null

    @SerializedName("card")
    val cards: List<Card>? = null

    @SerializedName("substitute")
    val substitute: List<Substitute>? = null

    @SerializedName("penaltyShot")
    val penaltyShot: List<PenaltyShot>? = null
}
