/*
 * Holds a parsed video response whose modular content map supplies the featured video and podcast.
 */
package com.cylario.data.features.kentico.models.video

import com.google.gson.annotations.SerializedName

class VideoResponse {

    @SerializedName("item")
    val item: VideoElement? = null

    @SerializedName("items")
    val items: List<VideoElement>? = null

    @SerializedName("modular_content")
    val modularContent: Map<String, VideoElement>? = null

    /**
     * Keyed by the first listed item's first top-video reference; null when the map is absent or
     * lacks that key.
     */
    val topVideo
        get() = modularContent?.let { mapContent -> mapContent[items?.firstOrNull()?.elements?.topArticleVideo?.value?.firstOrNull() ?: ""] }

    /**
     * Same lookup, using the top-podcast reference.
     */
    val topPodcast
        get() = modularContent?.let { mapContent -> mapContent[items?.firstOrNull()?.elements?.topArticlePodcast?.value?.firstOrNull() ?: ""] }

}
