/*
 * Soccer match states read from the status text through the MatchDetails constants.
 * SoccerMatchMapper hands this value to the common mapper to get the domain status.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

/**
 * Any other status text reads as null.
 */
enum class MatchStatus {
    /**
     * Each constant's text must match the feed exactly, letter case included.
     */
    @SerializedName(MatchDetails.STATUS_FIXTURE)
    FIXTURE,
    @SerializedName(MatchDetails.STATUS_LIVE)
    LIVE,
    @SerializedName(MatchDetails.STATUS_PLAYED)
    PLAYED,
    @SerializedName(MatchDetails.STATUS_POSTPONED)
    POSTPONED
}
