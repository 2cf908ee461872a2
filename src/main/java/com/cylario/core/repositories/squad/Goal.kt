/*
 * Records a goal by its minute, an own-goal flag and an optional scorer.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class Goal(
    val minute: Int,
    val isOwnGoal: Boolean,
    val player: PlayerItem?
) : Serializable
