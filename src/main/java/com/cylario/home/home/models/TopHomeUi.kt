/*
 * Wraps a media item as a home-screen entry, copying its title, date and thumbnail into properties
 * when the object is built.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.media.video.common.MediaInfoUi

data class TopHomeUi(
        val mediaInfoUi: MediaInfoUi,
        val homeItemEntity: HomeItemEntity?
) : HomeUI(homeItemEntity) {
    val title = mediaInfoUi.title
    val date = mediaInfoUi.date
    val thumbnail = mediaInfoUi.thumbnail
}
