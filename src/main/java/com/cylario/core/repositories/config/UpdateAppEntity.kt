/*
 * Integer minimum and current versions, plus an update URL that may be null.
 */
package com.cylario.core.repositories.config

data class UpdateAppEntity(
        val minVersion: Int,
        val currentVersion: Int,
        val updateUrl: String?
)
