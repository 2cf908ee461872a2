/*
 * Serializable match clock snapshot: a status, a display title and a minute count.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class MatchTime(
    val status: MatchTimeStatus,
    val title: String,
    val mainMinutesValue: Int
) : Serializable
