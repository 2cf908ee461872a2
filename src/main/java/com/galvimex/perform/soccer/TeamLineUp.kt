/*
 * One team's line-up: formation, players, team stats and official.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class TeamLineUp {
    @SerializedName("contestantId")
    var contestantId: String? = null
    @SerializedName("formationUsed")
    var formationUsed: String? = null
    @SerializedName("player")
    var players: List<Player>? = null
    @SerializedName("stat")
    var stat: List<TeamStat>? = null
    @SerializedName("teamOfficial")
    var teamOfficial: TeamOfficial? = null

    /**
     * Both overloads return the first stat whose type text matches; this one compares against the
     * enum's textType.
     */
    fun findStatsByType(type: TeamStatType): TeamStat? = stat?.firstOrNull { it.type == type.textType }

    fun findStatsByType(textType: String): TeamStat? = stat?.firstOrNull { it.type == textType }
}
