/*
 * Team stats of a basketball match. The shooting stats use BasketTeamGoalsStatsEntity; the rest
 * use BasketCommonStatsEntity home and away values.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

/**
 * Each stat may be null on its own, so a screen has to check every field before showing it.
 */
data class BasketMatchStatsEntity(
        val fieldGoals: BasketTeamGoalsStatsEntity?,
        val freeThrows: BasketTeamGoalsStatsEntity?,
        val threePoint: BasketTeamGoalsStatsEntity?,
        val totalRebounds: BasketCommonStatsEntity?,
        val offensiveRebounds: BasketCommonStatsEntity?,
        val defensiveRebounds: BasketCommonStatsEntity?,
        val assists: BasketCommonStatsEntity?,
        val turnovers: BasketCommonStatsEntity?,
        val steals: BasketCommonStatsEntity?,
        val blocks: BasketCommonStatsEntity?,
        val fouls: BasketCommonStatsEntity?
) : Serializable
