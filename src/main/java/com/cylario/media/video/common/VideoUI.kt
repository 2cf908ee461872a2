/*
 * Display-ready video fields required by MediaInfoUi, with the date already formatted as text and
 * the source entity kept alongside.
 */
package com.cylario.media.video.common

import com.cylario.core.repositories.kentico.VideoEntity

data class VideoUI(
    override val id: String,
    override val title: String?,
    override val subtitle: String?,
    override val date: String?,
    override val thumbnail: String?,
    override val isLive: Boolean,
    override val isPremium: Boolean,

    val entity: VideoEntity
) : MediaInfoUi
