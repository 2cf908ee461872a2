/*
 * Gson model of top-performer tables, each named ranking holding player stats; the TYPE constants
 * are names that getPerformerRankings can look up.
 */
package com.galvimex.perform.soccer.topperfromer

import com.google.gson.annotations.SerializedName

class TopPlayersPerformers {
    companion object {
        const val TYPE_GOALS = "Goals"
        const val TYPE_ASSIST = "Assists"
        const val TYPE_TOTAL_GAMES = "TotalGames"
        const val TYPE_YELLOW_CARDS = "YellowCards"
        const val TYPE_RED_CARDS = "RedCards"
    }

    @SerializedName("ranking") private val rankings: List<PerformerRankings>? = null

    class PerformerRankings {
        @SerializedName("name") val name: String? = null
        @SerializedName("player") val players: List<PlayerStat>? = null
    }

    /**
     * Returns the players of the first ranking whose name equals type, or null if rankings is
     * absent or none match.
     */
    fun getPerformerRankings(type: String): List<PlayerStat>? {
        return rankings?.firstOrNull {
            it.name == type
        }?.players
    }
}
