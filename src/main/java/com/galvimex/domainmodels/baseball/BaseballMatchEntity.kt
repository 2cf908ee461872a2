/*
 * A baseball match with its two teams, Date and status. Score, venue and competition may be null.
 * status reuses the soccer MatchStatusEntity.
 */
package com.galvimex.domainmodels.baseball

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable
import java.util.Date

/**
 * All fields are vals, so an update means building a new value, for example with copy().
 */
data class BaseballMatchEntity(
        val id: String,
        val homeTeam: BaseballTeamEntity,
        val awayTeam: BaseballTeamEntity,
        val date: Date,
        val status: MatchStatusEntity,
        val score: ScoreEntity?,
        val venue: BaseballVenueEntity?,
        val competition: CommonCompetitionEntity?
) : Serializable
