/*
 * Top-level golf leaderboard reply, filled from the JSON key leaderBoard.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class GolfLeaderBoardResponse(
    @SerializedName("leaderBoard") val leaderBoard: LeaderBoard?
)
