/*
 * Holds one news item as display-ready fields for shared media lists, keeping the source entity so
 * later steps can reach it.
 */
package com.cylario.media.news.models

import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.video.common.MediaInfoUi

data class NewsUI(
    override val id: String,
    override val title: String?,
    override val date: String?,
    override val thumbnail: String?,
    override val subtitle: String?,
    val entity: NewsEntity,
    override val isLive: Boolean,
    override val isPremium: Boolean
) :
    MediaInfoUi
