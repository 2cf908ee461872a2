/*
 * Live detail of a basketball match: the clock, per-period and extra-period scores, team stats,
 * and the lineup and oncourt players.
 */
package com.galvimex.domainmodels.basket

import com.galvimex.domainmodels.common.ScoreEntity
import java.io.Serializable

/**
 * Each part except the clock may be null, and extraPeriodsScores can hold any number of scores.
 */
data class BasketMatchDetailsEntity(
        val currentMin: Int,
        val currentSec: Int,
        val priod0Score: ScoreEntity?,
        val priod1Score: ScoreEntity?,
        val priod2Score: ScoreEntity?,
        val priod3Score: ScoreEntity?,
        val extraPeriodsScores: List<ScoreEntity>?,
        val team1Stats: BasketMatchStatsEntity?,
        val lineup: BasketMatchLineupEntity?,
        val oncourt: BasketMatchLineupEntity?
) : Serializable
