/*
 * Turns parsed video responses into core video entities, either as a list, as the single item, or
 * as the featured video or podcast taken from linked content. Every path goes through one item
 * mapper, which returns null when elements are missing.
 */
package com.cylario.data.features.kentico.models.video

import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.data.features.kentico.models.common.toDate
import org.threeten.bp.ZoneOffset

class KenticoVideoMapper {

    /**
     * Items without elements are skipped.
     */
    fun mapVideoResponse(videoResponse: VideoResponse): List<VideoEntity> =
        videoResponse.items.orEmpty().mapNotNull {
            mapVideoItem(it)
        }

    /**
     * The publication date is read as UTC and scaled to epoch milliseconds, 0 when absent. Live is
     * true only when the first live codename is "true", ignoring case. Premium is true when the
     * premium list has a non-null first value.
     */
    private fun mapVideoItem(video: VideoElement?): VideoEntity? = video?.elements?.let { videoItem ->
        VideoEntity(
            id = video?.system?.id,
            dailyMotionId = videoItem.dailymotionId?.value,
            title = videoItem.title?.value,
            subTitle = videoItem.subtitle?.value,
            verticalThumbnail = videoItem.mainImageVertical?.value?.firstOrNull()?.url,
            horizontalThumbnail = videoItem.mainImageHorizontal?.value?.firstOrNull()?.url,
            null,
            date = (videoItem.publicationDate.toDate()?.toEpochSecond(ZoneOffset.UTC) ?: 0L) * 1000,
            shareUrl = videoItem.shareUrl?.value,
            category = videoItem.videos?.value?.firstOrNull()?.codename,
            categoryName = videoItem.videos?.value?.firstOrNull()?.name,
            language = video?.system?.language,
            isLive = videoItem.live?.value?.firstOrNull()?.codename.toBoolean(),
            isPremium = videoItem.premium?.value?.firstOrNull() != null,
            type = video?.system?.type.orEmpty()
        )
    }

    fun mapTopVideoResponse(videoResponse: VideoResponse): VideoEntity? =
        mapVideoItem(videoResponse.topVideo)

    fun mapTopPodcastResponse(videoResponse: VideoResponse): VideoEntity? =
        mapVideoItem(videoResponse.topPodcast)

    /**
     * Null when the response has no single item.
     */
    fun mapSingleVideoResponse(videoResponse: VideoResponse): VideoEntity? =
        videoResponse.item?.let { mapVideoItem(it) }

}
