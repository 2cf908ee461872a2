/*
 * Reads a possibly null player stat entity once and turns it into display values. Counts become
 * strings, and each bar is computed against a total.
 */
package com.cylario.squad.players.details.stats.models

import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.squad.utils.calculateStatPercent
import com.cylario.squad.utils.calculateStatValue
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.StatValue

/**
 * A player's shots and goals; the bars are shares of all shots, or of all goals for where they
 * were scored from.
 */
data class PlayerDetailsAttackStatUI(private val playerStat: PlayerStatEntity?) {
    /**
     * Totals are read once and used both as display strings and as denominators for the bars
     * below.
     */
    private val shotsTotal = playerStat?.shots?.shotsTotal.getAsInt()
    private val goalsTotal = playerStat?.goals?.goalsTotal.getAsInt()

    val shots: String = shotsTotal.toString()
    val goals: String = goalsTotal.toString()
    val headGoals: String = playerStat?.goals?.head.getAsInt().toString()
    val leftFootGoals: String = playerStat?.goals?.leftFoot.getAsInt().toString()
    val rightFootGoals: String = playerStat?.goals?.rightFoot.getAsInt().toString()
    val shotsOnTarget: StatValue = calculateStatValue(playerStat?.shots?.onTarget, shotsTotal)
    val shotsOffTarget: StatValue = calculateStatValue(playerStat?.shots?.offTarget, shotsTotal)
    val shotsBlocked: StatValue = calculateStatValue(playerStat?.shots?.blocked, shotsTotal)
    /**
     * Accuracy is a percent of shots on target over all shots, where the bars above pass plain
     * values.
     */
    val shotAccuracy: StatValue = calculateStatPercent(playerStat?.shots?.onTarget, shotsTotal)
    /**
     * These two bars are measured against total goals, not against shots.
     */
    val goalsFromBox: StatValue = calculateStatValue(playerStat?.goals?.fromTheBox, goalsTotal)
    val goalsOutBox: StatValue = calculateStatValue(playerStat?.goals?.outTheBox, goalsTotal)
}
