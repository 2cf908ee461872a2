/*
 * Holds one match's status by match id, as returned by findMatchResult.
 */
package com.cylario.core.repositories.squad

data class MatchResultEntity(
    val matchId: String,
    val matchStatus: MatchStatus
)
