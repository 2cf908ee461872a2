package com.cylario.core.repositories.kentico

/**
 * The videos of one category, in feed order.
 */
data class VideoByCategoryEntity(
    val category: KenticoCategoryEntity,
    val videos: List<VideoEntity>
)
