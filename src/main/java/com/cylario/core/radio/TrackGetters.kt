package com.cylario.core.radio

/**
 * Function forms of the extension properties in TrackExtensions.kt, for callers that read them as
 * getters. They live in their own file: in TrackExtensions.kt they would clash with the property
 * getters on the JVM.
 */
fun TrackEntity.getMatchTitle(): String? = matchTitle

fun TrackEntity.getMatchId(): String? = matchId

fun TrackEntity.getMatchDate(): String? = matchDate
