/*
 * Turns MediaEntity records into GalleryUI display models, one at a time or as a list. Each date
 * is formatted in the language currently held by the settings repository.
 */
package com.cylario.media.gallery.models

import android.content.Context
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.settings.SettingsRepository
import java.text.SimpleDateFormat
import java.util.Locale

class GalleryUIMapper(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) {

    fun mapGallery(items: List<MediaEntity>): List<GalleryUI> = items.map(::mapGallery)

    fun mapGallery(item: MediaEntity) = GalleryUI(
        id = item.id.orEmpty(),
        title = item.title,
        subtitle = item.subTitle,
        thumbnail = item.verticalThumbnail,
        date = SimpleDateFormat(
            GALLERY_UI_DATE_FORMAT, Locale(settingsRepository.currentLanguage)
        ).format(item.date),
        isLive = false,
        isPremium = item.isPremium,
        entity = item
    )

    companion object {
        // Day, full month name and four-digit year, with the month spelled in the locale given to
        // the formatter.
        const val GALLERY_UI_DATE_FORMAT = "dd MMMM yyyy"
    }
}
