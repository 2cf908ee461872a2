package com.cylario.core.utils

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin qualifier for several definitions of one type told apart by a key. Koin indexes definitions
 * by the qualifier's value, and a data class gives equal qualifiers for equal type and key.
 */
data class TypedKeyQualifier(val type: KClass<*>, val key: String) : Qualifier {
    override val value: String
        get() = "${type.qualifiedName}_$key"
}
