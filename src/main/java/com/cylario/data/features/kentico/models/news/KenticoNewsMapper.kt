/*
 * Turns news responses into news entities. List, single and top-news mapping all share the
 * response's modular content map, which the media mapper uses to resolve media ids. Each item
 * collects media from its content ids, then its first gallery id, then its first video id.
 */
package com.cylario.data.features.kentico.models.news

import com.cylario.core.repositories.kentico.LinkEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.data.features.kentico.models.KenticoMediaMapper
import com.cylario.data.features.kentico.models.MediaElements
import com.cylario.data.features.kentico.models.common.toDate
import org.threeten.bp.ZoneOffset

class KenticoNewsMapper(
    private val mediaMapper: KenticoMediaMapper
) {

    fun mapNewsResponse(newsResponse: NewsResponse): List<NewsEntity> {
        // Items without elements map to null and are dropped; a null items list gives an empty
        // list.
        return newsResponse.items?.mapNotNull { mapNewsItem(it, newsResponse.modularContent) } ?: emptyList()
    }

    fun mapSingleNewsResponse(newsResponse: NewsResponse): NewsEntity? {
       return newsResponse.item?.let { mapNewsItem(it, newsResponse.modularContent) }
    }

    fun mapTopNewsResponse(newsResponse: NewsResponse): NewsEntity? {
        // Top news goes straight through the media mapper instead of mapNewsItem.
        return newsResponse.topNews?.let {
            mediaMapper.mapMediaElementToNewsEntity(it, newsResponse.modularContent)
        }
    }

    private fun mapNewsItem(
        news: NewsElements,
        modularContent: Map<String, MediaElements>?
    ): NewsEntity? {
        val newsElements = news.elements ?: return null

        // This is the item's system codename, separate from the category element mapped below.
        val category = news.system?.codename.orEmpty()
        val medias = arrayListOf<MediaEntity>()
        val links = mutableMapOf<String, LinkEntity>()

        if (newsElements.content?.modularContent.orEmpty().isNotEmpty()) {
            // Media keep the order of the content id list; ids for which the mapper returns null
            // are skipped.
            newsElements.content?.modularContent?.forEach { mediaId ->
                val media = mediaMapper.mapMediaElementToMediaEntity(modularContent?.get(mediaId), mediaId)
                media?.let { medias += it }
            }
        }

        if (newsElements.photoGallery?.value.orEmpty().isNotEmpty()) {
            // Only the first gallery id is resolved, and its media is appended after the content
            // media.
            val id = newsElements.photoGallery?.value?.firstOrNull()
            val media = mediaMapper.mapMediaElementToMediaEntity(modularContent?.get(id), id)
            media?.let { medias += it }
        }

        if (newsElements.video?.value.orEmpty().isNotEmpty()) {
            val id = newsElements.video?.value?.firstOrNull()
            val media = mediaMapper.mapMediaElementToMediaEntity(modularContent?.get(id), id)
            media?.let { medias += it }
        }


        // Each link is stored under its own id with its type and codename; toMap passes a copy.
        if (newsElements.content?.links.orEmpty().isNotEmpty()) {
            newsElements.content?.links?.forEach { (id, link) ->
                links[id] = LinkEntity(link?.type, link?.codename)
            }
        }

        // The date 2017-06-20T17:14:23Z is read as UTC and becomes 1497978863 seconds, then
        // 1497978863000 ms; a missing or unparseable date gives 0. Premium is true whenever the
        // premium list has a first entry, whatever that entry holds.
        return NewsEntity(
            news.system?.id,
            newsElements.content?.value,
            newsElements.title?.value,
            newsElements.subtitle?.value,
            newsElements.category?.value?.firstOrNull()?.name,
            newsElements.category?.value?.firstOrNull()?.codename,
            newsElements.mainImageVertical?.value?.firstOrNull()?.url,
            newsElements.mainImageHorizontal?.value?.firstOrNull()?.url,
            null,
            newsElements.publicationDate.toDate()?.toEpochSecond(ZoneOffset.UTC)?.times(1000) ?: 0,
            newsElements.url?.value,
            medias,
            links.toMap(),
            null,
            newsElements.video?.value?.firstOrNull(),
            newsElements.photoGallery?.value?.firstOrNull(),
            category,
            news.system?.language,
            newsElements.premium?.value?.firstOrNull() != null,
            news.system?.type.orEmpty()
        )
    }
}
