/*
 * Pairs one MatchStatType with its value, kept as a nullable string.
 */
package com.cylario.core.repositories.squad

data class MatchStatEntity(
    val type: MatchStatType,
    val value: String?
)
