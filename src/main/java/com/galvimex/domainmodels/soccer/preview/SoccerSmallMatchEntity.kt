/*
 * A compact past soccer match for the preview meeting lists.
 */
package com.galvimex.domainmodels.soccer.preview

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import java.io.Serializable
import java.util.Date

/**
 * Unlike the full match entities, score and competition are non-null here, so each entry needs
 * both.
 */
data class SoccerSmallMatchEntity(
        val id: String,
        val homeTeam: SoccerTeamEntity,
        val awayTeam: SoccerTeamEntity,
        val date: Date,
        val score: ScoreEntity,
        val competition: SoccerMatchCompetitionEntity
) : Serializable
