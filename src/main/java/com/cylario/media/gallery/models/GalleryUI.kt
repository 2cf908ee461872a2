/*
 * Holds one gallery item's display fields behind the MediaInfoUi interface and keeps the
 * MediaEntity it was built from in entity.
 */
package com.cylario.media.gallery.models

import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.media.video.common.MediaInfoUi

data class GalleryUI(
    override val id: String,
    override val title: String?,
    override val date: String?,
    override val thumbnail: String?,
    override val subtitle: String?,
    override val isLive: Boolean,
    override val isPremium: Boolean,
    val entity: MediaEntity
) : MediaInfoUi
