package com.cylario.core.repositories.squad

import java.io.Serializable

/**
 * One side's score; goals are only known for a match detail.
 */
data class Score(
    val score: Int,
    val penaltyScore: Int,
    val goals: List<Goal>? = null
) : Serializable
