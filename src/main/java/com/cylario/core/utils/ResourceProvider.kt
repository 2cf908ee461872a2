package com.cylario.core.utils

/**
 * Resources in the app's current language, for code without a Context.
 */
interface ResourceProvider {
    fun getString(id: Int): String

    fun getString(id: Int, vararg values: Any): String

    fun getColor(id: Int): Int
}
