package com.cylario.squad.players.details.stats.models

/**
 * Two values, each with its title below it.
 */
data class PlayerDetailsCommonStatUI(
    val label1: CharSequence,
    val label2: String,
    val label3: CharSequence,
    val label4: String
) {
    val firstValue: CharSequence get() = label1
    val firstTitle: String get() = label2
    val secondValue: CharSequence get() = label3
    val secondTitle: String get() = label4
}
