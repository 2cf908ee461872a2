/*
 * Groups a match's required round with optional venue, competition, series, regular score and
 * penalty score as one serializable value.
 */
package com.galvimex.domainmodels.soccer

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

data class SoccerMatchInfoEntity(
        val round: SoccerRoundEntity,
        val venue: SoccerVenueEntity?,
        val competition: SoccerMatchCompetitionEntity?,
        val series: SoccerMatchSeriesEntity? = null,
        val score: ScoreEntity?,
        val penaltyScore: ScoreEntity?
) : Serializable
