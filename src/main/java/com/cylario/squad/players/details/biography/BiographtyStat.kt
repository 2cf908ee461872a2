package com.cylario.squad.players.details.biography

/**
 * One row of the biography: a label and its value.
 */
data class BiographtyStat(val title: String, val value: String)
