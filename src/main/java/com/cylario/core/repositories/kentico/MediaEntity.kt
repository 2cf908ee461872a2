/*
 * Serializable media record that also serves as a home item; getType maps its raw type string to
 * one of four kinds, and any unknown or null type falls back to HTML.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.home.HomeItemEntity
import java.io.Serializable

data class MediaEntity(
    val id: String?,
    val dailyMotionId: String?,
    val title: String?,
    val subTitle: String?,
    val verticalThumbnail: String?,
    val date: Long,
    val content: String?,
    val category: String?,
    val url: String?,
    val tag: String?,
    val photos: List<PhotoEntity>?,
    val type: String?,
    val html: String?,
    val isPremium: Boolean,
    val isLive: Boolean,
    val codeName: String?,
    val language: String?,
    val layoutType: String? = null
) : Serializable, HomeItemEntity {

    enum class MediaType {
        NEWS, VIDEO, HTML, GALLERY
    }

    /**
     * Matching is exact and case-sensitive: "video" and "videos" both give VIDEO, while "Video" or
     * null gives HTML.
     */
    fun getType(): MediaType {
        return when (type) {
            "news" -> MediaType.NEWS
            "video", "videos" -> MediaType.VIDEO
            "photo_gallery" -> MediaType.GALLERY
            else -> MediaType.HTML
        }
    }
}
