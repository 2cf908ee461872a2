/*
 * Holds home and away players as lists of player groups.
 */
package com.cylario.squad.matchcenter.lineups

import com.cylario.core.repositories.squad.PlayerItem

data class MatchCenterLineupsFieldUi(
        val homePlayers: List<List<PlayerItem>>,
        val awayPlayers: List<List<PlayerItem>>
)
