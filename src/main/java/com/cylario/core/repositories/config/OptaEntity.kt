/*
 * Immutable data class holding one non-null club logos URL string.
 */
package com.cylario.core.repositories.config

data class OptaEntity(
        val clubLogosUrl: String
)
