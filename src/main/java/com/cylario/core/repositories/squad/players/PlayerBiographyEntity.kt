/*
 * Serializable player biography whose text fields are non-null Strings and whose birth and join
 * dates are nullable ThreeTen LocalDateTime values.
 */
package com.cylario.core.repositories.squad.players

import org.threeten.bp.LocalDateTime
import java.io.Serializable

data class PlayerBiographyEntity(
    val biography: String,
    val birthPlace: String,
    val birthDate: LocalDateTime?,
    val nationality: String,
    val height: String,
    val weight: String,
    val preferredFoot: String,
    val joinDate: LocalDateTime?
) : Serializable
