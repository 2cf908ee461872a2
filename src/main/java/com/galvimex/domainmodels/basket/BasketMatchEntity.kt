/*
 * A basketball match with its teams, Date and status. Score, venue, competition and details may be
 * null. status reuses the soccer MatchStatusEntity.
 */
package com.galvimex.domainmodels.basket

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable
import java.util.Date

/**
 * details, listed last, carries the clock, the period scores and the lineups of
 * BasketMatchDetailsEntity.
 */
data class BasketMatchEntity(
        val id: String,
        val homeTeam: BasketTeamEntity,
        val awayTeam: BasketTeamEntity,
        val date: Date,
        val status: MatchStatusEntity,
        val score: ScoreEntity?,
        val venue: BasketVenueEntity?,
        val competition: CommonCompetitionEntity?,
        val details: BasketMatchDetailsEntity?
) : Serializable
