/*
 * Holds one player's single stat value with its optional key, match count and image.
 */
package com.cylario.home.home.interactors.models

import com.cylario.core.repositories.home.PlayerStatKey

data class HomePlayerEntity(
    val id: String,
    val name: String,
    val statValue: Int,
    val statKey: PlayerStatKey?,
    val totalMatches: Int,
    val playerImage: String
)
