/*
 * Carries one player's identity, scoring and card counts, substitution state and lineup slot as an
 * immutable value that Java serialization can write.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class PlayerItem(
    val playerId: String,
    val name: String?,
    val lastName: String?,
    val shirtNumber: String?,
    val position: String?,
    val goals: Int,
    val ownGoals: Int,
    val yellowCards: Int,
    val yellowRedCards: Int,
    val redCards: Int,
    val isSubstituted: Boolean,
    val isSubstituteOut: Boolean,
    val isSubstituteIn: Boolean,
    val subsTime: String?,
    val formationPlace: Int,
    val icon: String?,
    val lineupPosition: Position?,
    val minutesPlayed: Int,
    val assists: Int
) : Serializable {
    /**
     * Serializable as well, since serializing a PlayerItem whose lineupPosition is non-null would
     * otherwise fail.
     */
    data class Position(
        val line: Int,
        val column: Int
    ) : Serializable
}
