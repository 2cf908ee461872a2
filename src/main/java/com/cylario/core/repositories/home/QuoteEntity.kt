/*
 * Home item whose only content is one image URL.
 */
package com.cylario.core.repositories.home

data class QuoteEntity(
    val imageUrl: String
) : HomeItemEntity
