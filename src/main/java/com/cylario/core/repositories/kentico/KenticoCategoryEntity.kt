/*
 * Serializable category made of an optional LocalizedString and an optional api string.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.config.LocalizedString
import java.io.Serializable

data class KenticoCategoryEntity(
    val localizedString: LocalizedString?,
    val api: String?
) : Serializable
