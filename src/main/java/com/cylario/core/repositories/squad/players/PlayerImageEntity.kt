package com.cylario.core.repositories.squad.players

import java.io.Serializable

/**
 * Photo URLs of a player in three sizes; any may be missing.
 */
data class PlayerImageEntity(
    val small: String?,
    val medium: String?,
    val large: String?
) : Serializable
