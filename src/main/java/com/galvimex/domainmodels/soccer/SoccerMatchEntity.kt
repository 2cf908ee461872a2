/*
 * Serializable record of one soccer match: both teams, date, TBA flag, status, info, timing and
 * optional live data.
 */
package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import java.io.Serializable
import java.util.Date

/**
 * The generated equals compares matchTime through its own loose equality, so live minutes alone
 * may not separate two matches.
 */
data class SoccerMatchEntity(
        val matchId: String,
        val homeTeam: SoccerTeamEntity,
        val awayTeam: SoccerTeamEntity,
        val date: Date,
        val isTba: Boolean,
        val matchStatus: MatchStatusEntity,
        val matchInfo: SoccerMatchInfoEntity,
        val matchTime: SoccerMatchTimeEntity,
        val liveData: SoccerMatchLiveDataEntity? = null
) : Serializable
