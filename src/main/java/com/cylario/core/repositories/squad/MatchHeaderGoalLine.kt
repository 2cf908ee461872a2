package com.cylario.core.repositories.squad

import java.io.Serializable

/**
 * Class representing an individual goal line under the match header, pairing a home goal with an away goal
 */
data class MatchHeaderGoalLine(
    val homeGoal: Goal?,
    val awayGoal: Goal?
) : Serializable
