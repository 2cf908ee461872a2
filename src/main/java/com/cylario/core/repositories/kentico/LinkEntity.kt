/*
 * Serializable link made of an optional type and an optional codeName.
 */
package com.cylario.core.repositories.kentico

import java.io.Serializable

data class LinkEntity(
    val type: String?,
    val codeName: String?
) : Serializable
