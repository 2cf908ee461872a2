/*
 * Vote status for a match with its list of players.
 */
package com.cylario.core.repositories.man_of_match

data class ManOfMatchResponseEntity(
    val id: String,
    val matchId: String,
    val status: String,
    val players: List<ManOfMatchPlayerEntity>
) {
    /**
     * True only when status is exactly "Live", case-sensitive.
     */
    fun isLive() = (status == "Live")
}
