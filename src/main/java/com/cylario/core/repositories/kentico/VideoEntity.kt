/*
 * Immutable video record that can sit among home items and be passed in serialized form; as a data
 * class, it compares, hashes and copies by value across all fields.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.repositories.home.HomeItemEntity
import java.io.Serializable

/**
 * Every field except layoutType has to be passed, and only date, isLive, isPremium and type are
 * non-null.
 */
data class VideoEntity(
        val id: String?,
        val dailyMotionId: String?,
        val title: String?,
        val subTitle: String?,
        val verticalThumbnail: String?,
        val horizontalThumbnail: String?,
        val homeThumbnail: String?,
        val date: Long,
        val shareUrl: String?,
        val category: String?,
        val categoryName: String?,
        val language: String?,
        val isLive: Boolean,
        val isPremium: Boolean,
        val type: String,
        val layoutType: String? = null
) : Serializable, HomeItemEntity
