/*
 * Serializable per-player vote record that holds votes as an Int but keeps percent and number as
 * strings.
 */
package com.cylario.core.repositories.man_of_match

import com.cylario.core.repositories.squad.players.PlayerEntity
import java.io.Serializable

/**
 * Only playerEntity has a default, which is null.
 */
data class ManOfMatchPlayerEntity(
    val id: String,

    val firstName: String,
    val lastName: String,
    val knownName: String,
    val votes: Int,
    val percent: String,
    val motmId: String,
    val providerId: String,
    val number: String,
    val playerEntity: PlayerEntity? = null,
    val smallImage: String?,
    val mediumImage: String?
) : Serializable
