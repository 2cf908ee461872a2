package com.cylario.core.repositories.squad.players

import java.io.Serializable

/**
 * A squad player: CMS profile data, with season statistics merged in when the feed has them.
 */
data class PlayerEntity(
    val playerId: String,
    val shirtNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val systemName: String?,
    val playerStat: PlayerStatEntity?,
    val teamStat: TeamStatEntity?,
    val playerBiography: PlayerBiographyEntity?,
    val positionType: PlayerPosition,
    val storeUrl: String?,
    val playerImage: PlayerImageEntity?
) : Serializable
