package com.cylario.media.video.main

import com.cylario.core.repositories.kentico.VideoByCategoryEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.utils.Optional

/**
 * What the videos home loads at once: the top item, if any, and the videos of each category.
 */
data class VideoData(
    val topVideo: Optional<VideoEntity>,
    val categories: List<VideoByCategoryEntity>
)
