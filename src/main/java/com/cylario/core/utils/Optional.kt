package com.cylario.core.utils

/**
 * A value that may be absent, for Rx streams, which cannot carry null. Unlike java.util.Optional,
 * of() accepts null (giving an empty Optional) and get() on an empty one returns null.
 */
class Optional<T> private constructor(private val value: T?) {

    val isPresent: Boolean
        get() = value != null

    @Suppress("UNCHECKED_CAST")
    fun get(): T = value as T

    companion object {
        fun <T> of(value: T?): Optional<T> = Optional(value)

        fun <T> empty(): Optional<T> = Optional(null)
    }
}
