package com.cylario.core.utils

/**
 * Opens the HTTP inspector when the build enables it.
 */
interface ChuckManager {
    fun isChuckEnabled(): Boolean

    fun openChuck()
}
