/*
 * Holds the head-to-head record and one player's stat for a pre-match card, and turns the chart
 * values into a display list and whole-number labels.
 */
package com.cylario.home.home.models

import com.cylario.squad.views.chart.ChartValue

data class HomePrematchStatUi(
    val wins: ChartValue,
    val loss: ChartValue,
    val draws: ChartValue,
    val totalMatches: String,
    val playerName: String,
    val playerStatValue: String,
    val playerStatName: String,
    val playerTotalMatches: String,
    val playerImage: String
) {
    /**
     * The list order is loss, draws, wins, whatever the constructor order, so the chart gets its
     * segments in that sequence.
     */
    val chartValues = listOf(loss, draws, wins)

    val winsLabel
        get() = wins.value.toInt().toString()
    val lossLabel
        get() = loss.value.toInt().toString()
    val drawsLabel
        get() = draws.value.toInt().toString()
}
