/*
 * Two display labels, a progress value, and an animate flag defaulting to false.
 */
package com.cylario.squad.views

data class DoubleStatValue(
    val firstValueLabel: CharSequence,
    val secondValueLabel: CharSequence,
    val progress: Float,
    val animate: Boolean = false
)
