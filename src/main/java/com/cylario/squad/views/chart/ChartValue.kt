package com.cylario.squad.views.chart

/**
 * One slice of a [ChartView]: its value and its colour (a colour int).
 */
data class ChartValue(val value: Float, val color: Int)
