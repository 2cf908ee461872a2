/*
 * Turns repository video and category entities into display models and recycler cells. mapVideo
 * formats the date in the current settings language and picks one thumbnail URL by ThumbnailType.
 * mapVideos and mapVideoByCategoryList build on it, and the latter pairs each mapped category with
 * its mapped videos. mapToCells wraps already mapped VideoUI items as VideoCell entries that share
 * one click listener.
 */
package com.cylario.media.video.category.models

import android.content.Context
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.VideoByCategoryEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.video.category.cells.VideoCell
import com.cylario.media.video.common.ThumbnailType
import com.cylario.media.video.common.VideoUI
import com.cylario.media.video.main.models.VideoByCategory
import com.cylario.media.video.main.models.VideoCategoryUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import java.text.SimpleDateFormat
import java.util.Locale

class VideoUIMapper(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) {

    companion object {
        /**
         * Day, full month name and four-digit year; the month name follows the Locale built in
         * mapVideo.
         */
        const val VIDEO_UI_DATE_FORMAT = "dd MMMM yyyy"
    }

    fun mapVideos(videos: List<VideoEntity>): List<VideoUI> {
        return videos.map { mapVideo(it) }
    }

    fun mapToCells(
        videos: List<VideoUI>,
        clickListener: (ClickItem<VideoUI>) -> Unit
    ): List<Cell<*>> {
        return videos.map {
            VideoCell(
                it,
                clickListener
            )
        }
    }

    /**
     * A new formatter is built on each call, so a language change in settings applies to the next
     * mapping. A missing dailyMotionId becomes an empty id. mapVideos relies on the HORIZONTAL
     * default.
     */
    fun mapVideo(
        video: VideoEntity,
        thumbnailType: ThumbnailType = ThumbnailType.HORIZONTAL
    ): VideoUI {
        return VideoUI(
            id = video.dailyMotionId.orEmpty(),
            title = video.title,
            subtitle = video.subTitle,
            date = SimpleDateFormat(
                VIDEO_UI_DATE_FORMAT,
                Locale(settingsRepository.currentLanguage)
            ).format(video.date),
            thumbnail = when (thumbnailType) {
                ThumbnailType.HOME -> {
                    // HOME prefers the home thumbnail and falls back to the vertical one when it
                    // is null or empty; both use HOME_TOP.
                    if (video.homeThumbnail.isNullOrEmpty()) {
                        video.verticalThumbnail.getImageUrl(ImageType.HOME_TOP)
                    } else {
                        video.homeThumbnail.getImageUrl(ImageType.HOME_TOP)
                    }
                }
                // Any other type, DOUBLE_NEWS included, takes the horizontal thumbnail in the else
                // branch.
                ThumbnailType.VERTICAL -> video.verticalThumbnail.getImageUrl(ImageType.VERTICAL)
                else -> video.horizontalThumbnail.getImageUrl(ImageType.HORISONTAL)
            },
            isLive = video.isLive,
            isPremium = video.isPremium,
            entity = video
        )
    }

    fun mapVideoByCategoryList(entity: List<VideoByCategoryEntity>): List<VideoByCategory> {
        return entity.map(this::mapVideoByCategory)
    }

    private fun mapVideoByCategory(entity: VideoByCategoryEntity) = VideoByCategory(
        mapCategory(entity.category),
        mapVideos(entity.videos)
    )

    /**
     * A missing localized string or api value becomes an empty string, and the raw category is
     * kept with them.
     */
    private fun mapCategory(category: KenticoCategoryEntity): VideoCategoryUI {
        return VideoCategoryUI(
            category.localizedString?.getValue(settingsRepository.currentLanguage) ?: "",
            category.api ?: "",
            category
        )
    }
}
