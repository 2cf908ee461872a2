package com.cylario.media.video.main.models

import com.cylario.core.repositories.kentico.KenticoCategoryEntity

/**
 * A video category as the carousels show it: its name in the app language, its CMS filter value
 * and the entity itself for the category screen.
 */
data class VideoCategoryUI(
    val name: String,
    val api: String,
    val entity: KenticoCategoryEntity
)
