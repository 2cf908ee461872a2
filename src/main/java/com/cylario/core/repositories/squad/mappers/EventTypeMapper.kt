package com.cylario.core.repositories.squad.mappers

/**
 * Turns a feed event type into its display label.
 */
interface EventTypeMapper {
    fun mapFrom(type: String?): String
}
