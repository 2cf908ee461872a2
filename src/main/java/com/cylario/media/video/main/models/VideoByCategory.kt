/*
 * One carousel row, made of a category and its videos and keyed by category.api.
 */
package com.cylario.media.video.main.models

import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.media.video.common.VideoUI

data class VideoByCategory(
    val category: VideoCategoryUI,
    val videos: List<VideoUI>
) : MainVideoUI(category.api) {
    /**
     * These are body properties, so data-class equals and copy ignore them, and by default they do
     * nothing.
     */
    var categoryClickListener: (VideoCategoryUI) -> Unit = { }
    var videoClickListener: (VideoPlaylistArgs) -> Unit = { }
}
