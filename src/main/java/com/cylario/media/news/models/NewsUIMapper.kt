/*
 * Turns news entities into display items: it formats the date in the current app language, picks a
 * thumbnail URL by the requested layout, and keeps the original entity attached.
 */
package com.cylario.media.news.models

import android.content.Context
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.video.common.ThumbnailType
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import java.text.SimpleDateFormat
import java.util.Locale

class NewsUIMapper(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Each entity goes through the single-item mapper with the default horizontal thumbnail.
     */
    fun mapNews(news: List<NewsEntity>) = news.map { mapNews(it) }

    fun mapNews(news: NewsEntity, thumbnailType: ThumbnailType = ThumbnailType.HORIZONTAL): NewsUI {
        with(news) {
            // A formatter is built on each call with the language from settings, so the full month
            // name follows the current app language.
            val videoDate: String = SimpleDateFormat(
                NEWS_UI_DATE_FORMAT,
                Locale(settingsRepository.currentLanguage)
            ).format(date)
            return NewsUI(
                id = id ?: "",
                title = title,
                date = videoDate,
                isLive = false,
                isPremium = isPremium,
                thumbnail = when (thumbnailType) {
                    ThumbnailType.HORIZONTAL -> horizontalThumbnail.getImageUrl(ImageType.HORISONTAL)
                    ThumbnailType.VERTICAL -> verticalThumbnail.getImageUrl(ImageType.VERTICAL)
                    // The double-news layout reuses the horizontal thumbnail.
                    ThumbnailType.DOUBLE_NEWS -> horizontalThumbnail.getImageUrl(ImageType.HORISONTAL)
                    ThumbnailType.HOME -> when {
                        // When the home thumbnail is null or empty, the vertical image is used
                        // instead, still requested as HOME_TOP.
                        homeThumbnail.isNullOrEmpty() -> news.verticalThumbnail.getImageUrl(
                            ImageType.HOME_TOP
                        )
                        else -> news.homeThumbnail.getImageUrl(ImageType.HOME_TOP)
                    }
                },
                entity = this,
                subtitle = subTitle
            )
        }
    }

    companion object {
        const val NEWS_UI_DATE_FORMAT = "dd MMMM yyyy"
    }
}
