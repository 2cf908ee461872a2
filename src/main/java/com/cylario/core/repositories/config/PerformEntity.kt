/*
 * Carries a single non-null club logos URL string as an immutable value.
 */
package com.cylario.core.repositories.config

data class PerformEntity(
        val clubLogosUrl: String
)
