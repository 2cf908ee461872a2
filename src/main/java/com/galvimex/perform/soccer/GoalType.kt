/*
 * Goal kinds as Gson reads them, matched by MatchEvent constants. Any other text gives null.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

enum class GoalType {
    @SerializedName(MatchEvent.TYPE_GOAL)
    GOAL,
    @SerializedName(MatchEvent.TYPE_OWN_GOAL)
    OWN_GOAL,
    @SerializedName(MatchEvent.TYPE_PENALTY_GOAL)
    PENALTY_GOAL
}
