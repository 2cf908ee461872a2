/*
 * Converts deserialized content responses into the repository's MediaEntity and NewsEntity models.
 * Gallery responses go through mapMediaElementToMediaEntity, which returns null rather than
 * throwing, so list mapping drops bad items. News mapping resolves the codenames an article
 * references against the response's modular-content map, using that same media mapping. The class
 * holds no state.
 */
package com.cylario.data.features.kentico.models

import com.cylario.core.repositories.kentico.LinkEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.data.features.kentico.models.common.toDate
import com.cylario.data.features.kentico.models.gallery.GalleryResponse
import org.threeten.bp.ZoneOffset

class KenticoMediaMapper {

    /**
     * A null items list gives an empty list, and items that map to null are dropped, so the result
     * can be shorter than the input.
     */
    fun mapGalleryResponse(galleryResponse: GalleryResponse): List<MediaEntity> {
        return galleryResponse.items?.mapNotNull {
            mapMediaElementToMediaEntity(it)
        } ?: emptyList()
    }

    /**
     * Uses the single item field, not the list, and gives null when it is absent or cannot be
     * mapped.
     */
    fun mapSingleGalleryResponse(galleryResponse: GalleryResponse): MediaEntity? {
        return galleryResponse.item?.let { mapMediaElementToMediaEntity(it) }
    }

    /**
     * Returns null when the element or its elements block is null. The tag is copied unchanged:
     * news mapping passes the codename used for the lookup, and gallery mapping passes none.
     */
    fun mapMediaElementToMediaEntity(mediaElements: MediaElements?, tag: String? = null): MediaEntity? {
        return try {
            if (mediaElements?.elements == null) return null
            // The date is publicationDate in epoch seconds at UTC times 1000, so 1_700_000_000
            // becomes 1_700_000_000_000 ms, and a null from toDate gives 0. isPremium and isLive
            // need only a non-null first list entry.
            MediaEntity(
                id = mediaElements?.system?.id,
                dailyMotionId = mediaElements?.elements?.dailymotionId?.value,
                title = mediaElements?.elements?.title?.value,
                subTitle = mediaElements?.elements?.subtitle?.value,
                verticalThumbnail = mediaElements?.elements?.mainImageVertical?.value?.firstOrNull()?.url,
                date = (mediaElements?.elements?.publicationDate.toDate()?.toEpochSecond(ZoneOffset.UTC) ?: 0L) * 1000,
                content = mediaElements?.elements?.content?.value,
                category = mediaElements?.elements?.photoGalleryCategory,
                url = mediaElements?.elements?.url?.value,
                tag = tag,
                photos = mediaElements?.elements?.getPhotosForGallery(),
                type = mediaElements?.system?.type,
                html = mediaElements?.elements?.html?.value.orEmpty(),
                isPremium = mediaElements?.elements?.premium?.value?.firstOrNull() != null,
                isLive = mediaElements?.elements?.live?.value?.firstOrNull() != null,
                codeName = mediaElements?.system?.codename,
                language = mediaElements?.system?.language
            )
        } catch (e: Exception) {
            // A malformed item maps to null instead of failing the caller
            null
        }
    }

    /**
     * Returns null when news has no elements. Otherwise modularItems holds, in order, the
     * content's modular items, then the photo gallery, then the video. Each is looked up in
     * modularContent by codename and skipped if absent or unmappable.
     */
    fun mapMediaElementToNewsEntity(news: MediaElements, modularContent: Map<String, MediaElements>?): NewsEntity? {
        val codeName = news.system?.codename ?: ""
        return news.elements?.let { elements ->
            val media = mutableListOf<MediaEntity>()
            // Each modular id becomes its entity's tag. Content order is kept, and duplicate ids
            // add duplicate entries.
            if (!elements.content?.modularContent.isNullOrEmpty()) {
                elements.content?.modularContent?.forEach { modularId ->
                    mapMediaElementToMediaEntity(modularContent?.get(modularId), modularId)?.let {
                        media.add(it)
                    }
                }
            }

            if (!elements.photoGalleryCodename.isNullOrEmpty()) {
                val gallery = modularContent?.get(elements.photoGalleryCodename)
                mapMediaElementToMediaEntity(gallery, elements.photoGalleryCodename.orEmpty())?.let{
                    media.add(it)
                }
            }

            if (!elements.videoCodename.isNullOrEmpty()) {
                val video = modularContent?.get(elements.videoCodename)
                mapMediaElementToMediaEntity(video,  elements.videoCodename.orEmpty())?.let{
                    media.add(it)
                }
            }

            // Every link entry is carried over.
            var links: MutableMap<String?, LinkEntity> = mutableMapOf()
            // Link ids may be null here, and the final map turns a null key into an empty string.
            if (!elements.content?.links.isNullOrEmpty()) {
                elements.content?.links?.forEach { (id, link) ->
                    links[id] = LinkEntity(link?.type, link?.codename)
                }
            }
            // homeThumbnail is always null, and a missing codename or type becomes an empty
            // string.
            NewsEntity(
                id = news.system?.id,
                content = elements.content?.value,
                title = elements.title?.value,
                subTitle = elements.subtitle?.value,
                category = elements.category?.value?.firstOrNull()?.name,
                categoryId = elements.category?.value?.firstOrNull()?.codename,
                verticalThumbnail = elements.mainImageVertical?.value?.firstOrNull()?.url,
                horizontalThumbnail = elements.mainImageHorizontal?.value?.firstOrNull()?.url,
                homeThumbnail = null,
                date = (elements.publicationDate.toDate()?.toEpochSecond(ZoneOffset.UTC) ?: 0L) * 1000,
                url = elements.url?.value,
                modularItems = ArrayList(media),
                links = links.mapKeys { it.key.orEmpty() },
                tag = null,
                video = elements.videoCodename,
                photoGallery = elements.photoGalleryCodename,
                codename = codeName,
                language = news.system?.language,
                isPremium = elements.premium?.value?.firstOrNull() != null,
                type = news.system?.type ?: ""
            )
        }
    }


}
