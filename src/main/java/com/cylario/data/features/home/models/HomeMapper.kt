/*
 * Turns a raw home-feed response into a HomeResponseEntity holding the top article, the current
 * match, match-box entries and an ordered feed. mapHomeData maps the top article first. It then
 * expands each non-empty sequence entry by its layout-type string into at most one HomeEntity, and
 * drops feed entries that repeat the top article. Match data is delegated to
 * HomeMatchDescriptionMapper. Each date is parsed as UTC with a locale from SettingsRepository,
 * and a failure inside one sequence entry only empties that entry.
 */
package com.cylario.data.features.home.models

import android.util.Log
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.home.AdItemEntity
import com.cylario.core.repositories.home.ContentState
import com.cylario.core.repositories.home.CtaEntity
import com.cylario.core.repositories.home.DoubleNewsItemEntity
import com.cylario.core.repositories.home.GoogleAdItemEntity
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.home.HomeMatchBoxEntity
import com.cylario.core.repositories.home.HomeResponseEntity
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.core.repositories.home.QuoteEntity
import com.cylario.core.repositories.home.TripleNewsItemEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.repositories.kentico.SocialEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.data.util.parseDateOrNull
import com.galvimex.utils.SportsUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Stateless apart from its three collaborators, so one instance can map any number of responses;
 * the only per-call object it creates is a fresh date formatter.
 */
class HomeMapper(
    private val matchDescriptionMapper: HomeMatchDescriptionMapper,
    private val settingsRepository: SettingsRepository,
    private val configProvider: ConfigProvider
) {

    /**
     * Feed order follows response.sequence order; a null sequence gives an empty feed rather than
     * null, while a null matchBox stays null.
     */
    fun mapHomeData(response: HomeResponse): HomeResponseEntity {
        val homeFeed = mutableListOf<HomeEntity>()

        // Only a video or news top article survives mapping; any other kind, or a missing one,
        // becomes null and disables the duplicate filter below.
        val topArticle = mapHomeItem(
            response.topArticle,
            "top_article"
        )

        // Entries with a null or empty item list are removed before mapping, so mapSequenceItem
        // always sees at least one item to read.
        val homeItems = response.sequence
            ?.filter { !it.homeContent?.homeItems.isNullOrEmpty() }
            ?.map { mapSequenceItem(it) }
            ?.flatten()
            // Skip entries that duplicate the top article
            ?.filter {
                // Example: with a NewsEntity top article of id "a1", a single news entry with id
                // "a1" is dropped, but a video with id "a1" is kept because both type and id must
                // match. Double and triple news entries hold wrapper entities, so they never match
                // and always pass.
                when (topArticle) {
                    is NewsEntity -> {
                        // Copied into a local val so the is-check can smart-cast it to read id.
                        val homeItemEntity = it.homeItem
                        !(homeItemEntity is NewsEntity && homeItemEntity.id == topArticle.id)
                    }
                    is VideoEntity -> {
                        val homeItemEntity = it.homeItem
                        !(homeItemEntity is VideoEntity && homeItemEntity.id == topArticle.id)
                    }
                    else -> true
                }
            } ?: emptyList()

        // homeFeed already holds the filtered list; it exists so the returned feed is a mutable
        // list.
        homeFeed.addAll(homeItems)

        // Only the first match element list is used; further entries in response.match are
        // ignored.
        val match = response.match?.firstOrNull()?.elements
        val matchDayEnabled = response.matchDayEnabled
        // The result is passed on as is, so it may be null when mapFrom yields nothing for the
        // input.
        val homeMatch = matchDescriptionMapper.mapFrom(match)
        // Entries without elements are skipped, and null mapping results are removed, so the list
        // holds only mapped match boxes.
        val matchBox = response.matchBox
            ?.mapNotNull { it.elements }
            ?.map { matchDescriptionMapper.mapFrom(it) }
            ?.mapNotNull { it }

        return HomeResponseEntity(matchDayEnabled, topArticle, homeMatch, matchBox, homeFeed)
    }

    /**
     * Each branch adds at most one entity, so the result has zero or one element. Any exception
     * from a hard cast or index access is caught below and yields an empty list for this entry
     * alone.
     */
    private fun mapSequenceItem(sequenceItem: SequenceItem): List<HomeEntity> {
        return try {
            val items = mutableListOf<HomeEntity>()
            val layoutType = sequenceItem.layoutType
            // Single-item layouts read only the first item; any extra items are ignored.
            val homeItem = sequenceItem.homeContent?.homeItems?.firstOrNull()
            when (layoutType) {

                "uno_small" -> {
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.SINGLE_SMALL,
                            mapHomeItem(
                                homeItem,
                                layoutType
                            )
                        )
                    )
                }

                "uno_big_sub" -> {
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.SINGLE_BIG_SUB,
                            mapHomeItem(
                                homeItem,
                                layoutType
                            )
                        )
                    )
                }

                "uno_big" -> {
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.SINGLE_BIG,
                            mapHomeItem(
                                homeItem,
                                layoutType
                            )
                        )
                    )
                }

                "duo_small" -> {
                    // Needs at least two items, both HomeNewsItem. Example: with one item, get(1)
                    // throws, and the whole entry maps to an empty list.
                    val homeNewsItem1 = sequenceItem.homeContent?.homeItems?.get(0) as HomeNewsItem
                    val news1 = mapNews(
                        homeNewsItem1,
                        layoutType
                    )
                    val homeNewsItem2 = sequenceItem.homeContent?.homeItems?.get(1) as HomeNewsItem
                    val news2 = mapNews(
                        homeNewsItem2,
                        layoutType
                    )
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.DOUBLE_SMALL_NEWS, DoubleNewsItemEntity(
                                news1,
                                news2
                            )
                        )
                    )
                }

                "trio" -> {
                    // Needs at least three items, all HomeNewsItem; with fewer or a different
                    // type, the catch drops the entry.
                    val homeNewsItem1 = sequenceItem.homeContent?.homeItems?.get(0) as HomeNewsItem
                    val news1 = mapNews(
                        homeNewsItem1,
                        layoutType
                    )
                    val homeNewsItem2 = sequenceItem.homeContent?.homeItems?.get(1) as HomeNewsItem
                    val news2 = mapNews(
                        homeNewsItem2,
                        layoutType
                    )
                    val homeNewsItem3 = sequenceItem.homeContent?.homeItems?.get(2) as HomeNewsItem
                    val news3 = mapNews(
                        homeNewsItem3,
                        layoutType
                    )
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.TRIPLE_NEWS, TripleNewsItemEntity(
                                news1,
                                news2,
                                news3
                            )
                        )
                    )
                }

                "cta" -> {
                    // Safe cast: a wrong item type still yields a CTA whose image and url are
                    // empty strings and whose isSso is false.
                    val homeItemCta = homeItem as? HomeCtaItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.CTA,
                            CtaEntity(
                                imageUrl = homeItemCta?.image?.firstOrNull() ?: "",
                                url = homeItemCta?.url ?: "",
                                layoutType = layoutType,
                                isSso = homeItemCta?.isSingleSignOn() ?: false
                            )
                        )
                    )
                }

                "image", "text" -> {
                    // Both layouts share the SOCIAL type; the raw layout string is passed on so
                    // the entity still records which one it was. A non-social item gives a
                    // HomeEntity with a null payload.
                    val homeSocialItem = homeItem as? HomeSocialItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.SOCIAL,
                            mapSocial(
                                homeSocialItem,
                                layoutType
                            )
                        )
                    )
                }

                "quote" -> {
                    // A non-quote item or a missing image still adds a QUOTE entry with an empty
                    // image URL.
                    val homeItemQuote = homeItem as? HomeQuoteItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.QUOTE,
                            QuoteEntity(imageUrl = homeItemQuote?.image?.firstOrNull() ?: "")
                        )
                    )
                }

                "small" -> {
                    // A non-gallery item gives a PHOTO_GALLERY entry with a null payload rather
                    // than dropping it.
                    val homePhotoGalleryItem = homeItem as? HomePhotoGalleryItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.PHOTO_GALLERY, mapGallery(
                                homePhotoGalleryItem,
                                layoutType
                            )
                        )
                    )
                }

                "admanager_banner" -> {
                    // Hard cast: any other item type throws and the entry is dropped. A missing
                    // tag value still adds an AD_BANNER entry, with a null payload.
                    val homeItemAdManager = homeItem as HomeAdManagerItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.AD_BANNER, homeItemAdManager.tag?.value?.let {
                                GoogleAdItemEntity(
                                    it
                                )
                            }
                        )
                    )
                }

                "admanager_bigbox" -> {
                    // Same handling as the banner case above, but tagged AD_BIGBOX.
                    val homeItemAdManager = homeItem as HomeAdManagerItem
                    items.add(
                        HomeEntity(
                            HomeEntity.LayoutType.AD_BIGBOX, homeItemAdManager.tag?.value?.let {
                                GoogleAdItemEntity(
                                    it
                                )
                            }
                        )
                    )
                }

                "bigbox", "banner" -> {
                    // Only the literal "banner" maps to BANNER; "bigbox" falls to BIG_BOX.
                    val type =
                        if (layoutType == "banner") HomeEntity.LayoutType.BANNER else HomeEntity.LayoutType.BIG_BOX
                    val homeItemAd = homeItem as HomeAdItem
                    // Unlike the ad-manager layouts, an ad without images adds nothing, and only
                    // the first image is used.
                    if (!homeItemAd.image.isNullOrEmpty()) {
                        items.add(
                            HomeEntity(
                                type,
                                AdItemEntity(
                                    homeItemAd.image.first(),
                                    homeItemAd.url ?: "",
                                    layoutType
                                )
                            )
                        )
                    }
                }

                else -> {
                    // Any unlisted layout string, including null, ends here, and only match-box
                    // and standings items produce output; every other type yields an empty list.
                    if (homeItem is HomeMatchboxItem) {
                        // Added in LOADING state with no data.
                        items.add(
                            HomeEntity(
                                HomeEntity.LayoutType.MATCH_BOX,
                                HomeMatchBoxEntity(ContentState.LOADING, null)
                            )
                        )
                    } else if (homeItem is HomeStandingsItem) {
                        // Only competitions configured for SquadType.MEN are searched. When the
                        // opta id is missing, an empty string is passed to SportsUtils.extractId.
                        val competition = configProvider.getConfig().getCompetitions(SquadType.MEN)
                            .find { it.id == (SportsUtils.extractId(homeItem.competitionOptaId?.value ?: "")) }
                        // If no configured competition matches, no standings entry is added.
                        competition?.let {
                            items.add(
                                HomeEntity(
                                    HomeEntity.LayoutType.STANDINGS,
                                    HomeStandingsEntity(competition, ContentState.LOADING, listOf())
                                )
                            )
                        }
                    }
                }
            }
            items
        } catch (exception: Exception) {
            // The exception itself is not logged, only the fixed message.
            Log.d(TAG, "unable to parse sequence item")
            emptyList()
        }
    }

    /**
     * Returns null for any item that is not a video or news item, which is how unsupported
     * single-item layouts end up with a null payload.
     */
    private fun mapHomeItem(
        homeItem: HomeItem?,
        layoutType: String?
    ): HomeItemEntity? {
        // isLive is true only when the first live codename reads "true" in any letter case.
        // isPremium is true when the premium list has a first non-null element, and an unparsable
        // date becomes 0L.
        return if (homeItem is HomeVideoItem) {
            VideoEntity(
                id = homeItem.system?.id,
                dailyMotionId = homeItem.dailymotionId,
                title = homeItem.title,
                subTitle = homeItem.subtitle,
                verticalThumbnail = homeItem.mainImagesVertical?.firstOrNull(),
                horizontalThumbnail = homeItem.mainImagesHorizontal?.firstOrNull(),
                homeThumbnail = homeItem.mainImageAppHome?.firstOrNull(),
                date = getDateFormat().parseDateOrNull(homeItem.publicationDate)?.time
                    ?: 0L,
                shareUrl = homeItem.shareUrl,
                category = null,
                categoryName = null,
                language = homeItem.system?.language,
                isLive = homeItem.live?.firstOrNull()?.codename?.toBoolean() ?: false,
                layoutType = layoutType,
                isPremium = homeItem.premium?.firstOrNull() != null,
                type = homeItem.system?.type ?: ""
            )
        } else if (homeItem is HomeNewsItem) {
            mapNews(
                homeItem,
                layoutType
            )
        } else {
            null
        }
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * threads. The trailing Z is a quoted literal, not a zone pattern, so the UTC zone must be set
     * explicitly or times would be read in the device zone.
     */
    private fun getDateFormat(): SimpleDateFormat {
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale(settingsRepository.currentLanguage))
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
    }

    /**
     * A null item gives null. Otherwise fields are passed through unchanged, with nested content,
     * author, source and fct values becoming null when their parent is missing.
     */
    private fun mapSocial(item: HomeSocialItem?, layout: String?): SocialEntity? {
        return item?.let {
            SocialEntity(
                it.uid,
                it.content?.contentBody,
                it.content?.contentPicture,
                it.author?.name,
                it.author?.id,
                it.author?.picture,
                it.source?.url,
                it.source?.name,
                it.fct?.nickname,
                layout
            )
        }
    }

    /**
     * Each photo entry becomes a PhotoEntity that carries the gallery's id, share URL and
     * language. Here isLive is true when any first live element exists, not by reading its
     * codename as videos do.
     */
    private fun mapGallery(item: HomePhotoGalleryItem?, layout: String?): MediaEntity? {
        return item?.let {
            MediaEntity(
                id = item.system?.id,
                dailyMotionId = null,
                title = item.title,
                subTitle = item.subtitle,
                verticalThumbnail = item.mainImagesVertical?.firstOrNull(),
                date = getDateFormat().parseDateOrNull(item.publicationDate)?.time ?: 0L,
                content = null,
                category = null,
                url = item.url,
                tag = null,
                photos = item.photos?.map {
                    PhotoEntity(
                        item.system?.id,
                        it,
                        null,
                        null,
                        shareUrl = item.shareUrl,
                        language = item.system?.language
                    )
                },
                type = item.system?.type,
                html = null,
                isPremium = item.premium?.firstOrNull() != null,
                isLive = item.live?.firstOrNull() != null,
                codeName = item.system?.codename,
                language = item.system?.language,
                layoutType = layout
            )
        }
    }

    /**
     * Always returns an entity: a missing codename or type becomes an empty string, a bad date
     * becomes 0L, and the share URL fills the url field.
     */
    private fun mapNews(item: HomeNewsItem, layout: String?): NewsEntity {
        return NewsEntity(
            id = item.system?.id,
            content = null,
            title = item.title,
            subTitle = item.subtitle,
            category = null,
            categoryId = null,
            verticalThumbnail = item.mainImagesVertical?.firstOrNull(),
            horizontalThumbnail = item.mainImagesHorizontal?.firstOrNull(),
            homeThumbnail = item.mainImageAppHome?.firstOrNull(),
            date = getDateFormat().parseDateOrNull(item.publicationDate)?.time ?: 0L,
            url = item.shareUrl,
            modularItems = null,
            links = null,
            tag = null,
            video = null,
            photoGallery = null,
            codename = item.system?.codename ?: "",
            language = item.system?.language,
            isPremium = item.premium?.firstOrNull() != null,
            type = item.system?.type ?: "",
            layoutType = layout
        )
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG = HomeMapper::class.java.simpleName
    }
}
