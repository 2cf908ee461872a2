/*
 * One row of a two-column lineup, pairing an optional home player with an optional away player.
 */
package com.cylario.squad.matchcenter.lineups

/**
 * Name and shirt are nullable, so the has-flags tell whether each side holds a player.
 */
data class MatchCenterLineupsPlayersUI(
    val id: String,
    val hasHomePlayer: Boolean,
    val homePlayerName: String?,
    val homePlayerShirt: String?,
    val homePlayerIcons: List<Any>,
    val homeIcon: String?,
    val isHomePlayerOut: Boolean,
    val hasAwayPlayer: Boolean,
    val awayPlayerName: String?,
    val awayPlayerShirt: String?,
    val awayPlayerIcons: List<Any>,
    val awayIcon: String?,
    val isAwayPlayerOut: Boolean
)
