/*
 * Serializable argument bundle that identifies a match and its competition, plus the opening tab,
 * view type and source.
 */
package com.cylario.core.repositories.squad.matchcenter

import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import java.io.Serializable

/**
 * initialTab may be null, while every other field is required.
 */
data class MatchCenterArgs(
    val matchId: String,
    val competitionId: String,
    val initialTab: MatchCenterTab.Type?,
    val matchCenterType: MatchCenterType,
    val source: MatchCenterSource
) : Serializable
