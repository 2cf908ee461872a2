/*
 * Serializable argument bundle of an optional video list, an index, an optional deep link and a
 * source; every parameter has a default.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.analytics.VideoSource
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import java.io.Serializable

class VideoPlaylistArgs(
    val videos: List<VideoEntity>? = null,
    val position: Int = 0,
    val deepLinkEntity: DeepLinkEntity? = null,
    val source: VideoSource = VideoSource.VIDEOS
) : Serializable
