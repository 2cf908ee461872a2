/*
 * Holds the game clock, the per-quarter and extra scores and the overtime scores of an American
 * football match, carried in AmFootMatchEntity.details.
 */
package com.galvimex.domainmodels.amfoot

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

data class AmFootMatchDetailsEntity(
        val mins: Int,
        val secs: Int,
        val qScoreTeam1: ScoreEntity?,
        val qScoreTeam2: ScoreEntity?,
        val qScoreTeam3: ScoreEntity?,
        val qScoreTeam4: ScoreEntity?,
        val qExtra: ScoreEntity?,
        val otScore: List<ScoreEntity>?,
        val otScoreTeam1: ScoreEntity?,
        val otScoreTeam2: ScoreEntity?
) : Serializable
