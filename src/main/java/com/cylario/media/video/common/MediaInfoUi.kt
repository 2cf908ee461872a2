package com.cylario.media.video.common

/**
 * What a media card shows of a news item, gallery or video: title, date and thumbnail, and its
 * live and premium badges.
 */
interface MediaInfoUi {
    val id: String
    val title: String?
    val date: String?
    val thumbnail: String?
    val subtitle: String?
    val isLive: Boolean
    val isPremium: Boolean
}
