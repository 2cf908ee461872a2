/*
 * Holds one news article's text, thumbnails, linked media and metadata as an immutable,
 * serializable value that can also be used as a home item. Two helpers report whether the optional
 * video and gallery fields hold any text.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.home.HomeItemEntity
import java.io.Serializable

/**
 * Only date, codename, isPremium and type are non-nullable, and layoutType defaults to null; every
 * other field may be null.
 */
data class NewsEntity(val id: String?,
                      val content: String?,
                      val title: String?,
                      val subTitle: String?,
                      val category: String?,
                      val categoryId: String?,
                      val verticalThumbnail: String?,
                      val horizontalThumbnail: String?,
                      val homeThumbnail: String?,
                      val date: Long,
                      val url: String?,
                      val modularItems: ArrayList<MediaEntity>?,
                      val links: Map<String, LinkEntity>?,
                      val tag: String?,
                      val video: String?,
                      val photoGallery: String?,
                      val codename: String,
                      val language: String?,
                      val isPremium: Boolean,
                      val type: String,
                      val layoutType: String? = null) : Serializable, HomeItemEntity {

    /**
     * Returns true only when video is non-null and non-empty, so a string of spaces still counts
     * as a video.
     */
    fun hasVideo(): Boolean {
        return video != null && video.isNotEmpty()
    }

    /**
     * Uses the same rule for photoGallery: null or "" returns false, and any other text returns
     * true.
     */
    fun hasGallery(): Boolean {
        return photoGallery != null && photoGallery.isNotEmpty()
    }

}
