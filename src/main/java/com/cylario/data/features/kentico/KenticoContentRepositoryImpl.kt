/*
 * Loads CMS content (videos, podcasts, news, photo galleries, players, matches, stadium locations)
 * through the API service and turns each response into core entities with the injected mappers,
 * returned as RxJava Singles. Every request builds its query map fresh, with the content language
 * taken from the settings repository at call time. Player lists are kept in a synchronized
 * in-memory map keyed by squad type and refreshed on each successful fetch. The two match loaders
 * parse raw element JSON with Gson, resolve the linked player and competition items from the
 * response's modular content, and turn failures into empty results instead of errors.
 */
package com.cylario.data.features.kentico

import android.util.Log

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.TicketsInfo
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.LocationEntity
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.data.features.config.models.KenticoCompetition
import com.cylario.data.features.config.models.KenticoDataModel
import com.cylario.data.features.config.models.KenticoTicketingElementsModel
import com.cylario.data.features.home.models.MatchDescriptionElements
import com.cylario.data.features.kentico.models.KenticoMediaMapper
import com.cylario.data.features.kentico.models.MatchDescriptionMapper
import com.cylario.data.features.kentico.models.location.KenticoStadiumLocationMapper
import com.cylario.data.features.kentico.models.news.KenticoNewsMapper
import com.cylario.data.features.kentico.models.players.KenticoPlayersMapper
import com.cylario.data.features.kentico.models.players.PlayerElement
import com.cylario.data.features.kentico.models.video.KenticoVideoMapper
import com.cylario.data.features.kentico.models.videocategory.KenticoCategoryMapper
import com.google.gson.Gson

import io.reactivex.Single

import java.util.Collections
import java.util.Locale

class KenticoContentRepositoryImpl(
    private val apiService: KenticoApiService,
    private val videoMapper: KenticoVideoMapper,
    private val newsMapper: KenticoNewsMapper,
    private val mediaMapper: KenticoMediaMapper,
    private val categoryMapper: KenticoCategoryMapper,
    private val playersMapper: KenticoPlayersMapper,
    private val stadiumLocationMapper: KenticoStadiumLocationMapper,
    private val gson: Gson,
    private val settingsRepository: SettingsRepository,
    private val matchDescriptionMapper: MatchDescriptionMapper,
) : KenticoContentRepository {

    /**
     * Synchronized so single reads and writes from different threads don't interleave;
     * getPlayersList also locks this same map object for its remove-then-put pair.
     */
    private val playersCache = Collections.synchronizedMap(mutableMapOf<SquadType, List<PlayerEntity>>())

    /**
     * Fixed query used by loadMatches; depth 2 lets the response's modular content carry the
     * linked player and competition items that loadMatches looks up by codename.
     */
    private val matchesParams = mapOf(
        "type" to "game",
        "depth" to "2",
    )

    /**
     * Read on every call, so a language change applies to the next request. Example: "it" gives
     * "italian"; "en", "fr" or any other value gives "english".
     */
    private fun getApiLanguage(): String {
        return if (settingsRepository.currentLanguage == Locale.ITALIAN.language) {
            "italian"
        } else {
            "english"
        }
    }

    override fun getVideos(
        skip: Int?,
        limit: Int?,
    ): Single<List<VideoEntity>> {
        return apiService.getVideos(getDefaultVideoParams(), skip, limit).map(videoMapper::mapVideoResponse)
    }

    /**
     * Same endpoint as getVideos; only the "podcast" type in the query tells the two apart.
     */
    override fun getPodcasts(
        skip: Int?,
        limit: Int?,
    ): Single<List<VideoEntity>> {
        return apiService.getVideos(getDefaultPodcastsParams(), skip, limit).map(videoMapper::mapVideoResponse)
    }

    override fun getVideosByTag(
        tag: String?,
        skip: Int?,
        limit: Int?,
    ): Single<List<VideoEntity>> {
        return apiService.getVideoByTag(getDefaultVideoParams(), tag, skip, limit).map(videoMapper::mapVideoResponse)
    }

    override fun getNewsByTag(
        tag: String?,
        skip: Int?,
        limit: Int?,
    ): Single<List<NewsEntity>> {
        return apiService.getNewsByTag(getDefaultNewsParams(), tag, skip, limit).map(newsMapper::mapNewsResponse)
    }

    override fun getVideosByCategory(
        category: String?,
        skip: Int?,
        limit: Int?,
    ): Single<List<VideoEntity>> {
        return apiService.getVideosByCategory(getDefaultVideoParams(), category, skip, limit).map(videoMapper::mapVideoResponse)
    }

    /**
     * Asks for newest items first and keeps only those whose platform element contains "app"; the
     * language is sent both as language and as system.language.
     */
    private fun getDefaultVideoParams(): Map<String, String> {
        return mapOf(
            "type" to "video",
            "order" to "elements.publication_date[desc]",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "elements.platform[contains]" to "app",
        )
    }

    private fun getDefaultPodcastsParams(): Map<String, String> {
        return mapOf(
            "type" to "podcast",
            "order" to "elements.publication_date[desc]",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "elements.platform[contains]" to "app",
        )
    }

    /**
     * Skip 0 and limit 1 request at most the single most recent news item, still returned as a
     * list.
     */
    override fun getNews(): Single<List<NewsEntity>> {
        return apiService.getNews(getDefaultNewsParams(), 0, 1).map(newsMapper::mapNewsResponse)
    }

    private fun getDefaultNewsParams(): Map<String, String> {
        return mapOf(
            "type" to "news",
            "order" to "elements.publication_date[desc]",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "elements.platform[contains]" to "app",
        )
    }

    /**
     * A null category falls back to the latest-news endpoint, which has no category filter; skip
     * and limit pass through unchanged either way.
     */
    override fun getNewsByCategory(
        category: String?,
        skip: Int?,
        limit: Int?,
    ): Single<List<NewsEntity>> {
        return if (category != null) {
            apiService.getNewsByCategory(getDefaultNewsParams(), category, skip, limit).map(newsMapper::mapNewsResponse)
        } else {
            apiService.getLatestNews(getDefaultNewsParams(), skip, limit).map(newsMapper::mapNewsResponse)
        }
    }

    override fun getTopNews(): Single<NewsEntity> {
        return apiService.getTopNews(getTopNewsParams()).map(newsMapper::mapTopNewsResponse)
    }

    /**
     * Top items use their own content type, with depth 2 and no platform or ordering filter.
     */
    private fun getTopNewsParams(): Map<String, String> {
        return mapOf(
            "type" to "top_articles_app",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "depth" to "2",
        )
    }

    /**
     * Same entries as getTopNewsParams; getTopVideos and getTopPodcast both send it to the same
     * endpoint and differ only in the mapper applied.
     */
    private fun getTopVideoParams(): Map<String, String> {
        return mapOf(
            "type" to "top_articles_app",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "depth" to "2",
        )
    }

    /**
     * A non-null language overrides the one derived from settings; null falls back to it through
     * getSingleLanguageParams.
     */
    override fun getNewsById(codeName: String, language: String?): Single<NewsEntity> {
        return apiService.getNewsById(codeName, getSingleLanguageParams(language)).map(newsMapper::mapSingleNewsResponse)
    }

    override fun getGalleryById(codeName: String, language: String?): Single<MediaEntity> {
        return apiService.getGalleryById(codeName, getSingleLanguageParams(language)).map(mediaMapper::mapSingleGalleryResponse)
    }

    override fun getTopVideos(): Single<VideoEntity> {
        return apiService.getTopVideos(getTopVideoParams()).map(videoMapper::mapTopVideoResponse)
    }

    override fun getTopPodcast(): Single<VideoEntity> {
        return apiService.getTopVideos(getTopVideoParams()).map(videoMapper::mapTopPodcastResponse)
    }

    override fun getVideoById(codeName: String, language: String?): Single<VideoEntity> {
        return apiService.getVideoById(codeName, getSingleLanguageParams(language)).map(videoMapper::mapSingleVideoResponse)
    }

    /**
     * Serves from memory only when useMemoryCache is true and a non-empty list is stored; an empty
     * or missing entry always triggers a network fetch.
     */
    override fun getPlayersList(
        squadType: SquadType,
        useMemoryCache: Boolean,
    ): Single<List<PlayerEntity>> {
        if (useMemoryCache) {
            playersCache[squadType]?.takeIf { it.isNotEmpty() }?.let {
                return Single.just(playersCache[squadType].orEmpty())
            }
        }

        // A network fetch always rewrites the cache entry on success, even when useMemoryCache is
        // false, so a later cached call sees it. Errors pass to the caller and leave the cache as
        // it was.
        return apiService.getPlayers(getPlayersParams(squadType))
            .map(playersMapper::mapFrom)
            .doOnSuccess { playersList ->
                synchronized(playersCache) {
                    // Remove and put run under the map's own lock, the same one its get uses, so a
                    // concurrent reader waits until the entry is replaced. Storing toList() keeps
                    // the cached list apart from the one emitted downstream.
                    playersCache.remove(squadType)
                    playersCache[squadType] = playersList.toList()
                }
            }
    }

    override fun loadMatchesWithTickets(): Single<TicketsInfo> {
        return apiService.getHomeMatchesWithTickets().map { cmsData ->
            val ticketingItem = try {
                // The first item holds the ticketing settings; a parse failure is logged and
                // yields null, which later gives a 0 countdown and an empty match list.
                gson.fromJson(cmsData.items?.getOrNull(0)?.elements, KenticoTicketingElementsModel::class.java)
            } catch (e: Exception) {
                Log.d(KenticoDataModel.TAG, e.message ?: "")
                null
            }
            // A missing countdown becomes 0 seconds; an exception thrown here or anywhere later in
            // this map reaches onErrorReturn below.
            val seconds = ticketingItem?.ticketingCountdown?.value?.toInt() ?: 0

            // Only matches with an active tickets button are kept
            val matchesWithTickets = ticketingItem?.ticketingGames?.value?.map { tag ->
                try {
                    // Each listed codename is looked up in modular content; Gson returns null for
                    // a null input, so a missing entry becomes a null element.
                    gson.fromJson(cmsData.modularContent?.get(tag)?.elements, MatchDescriptionElements::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
            }?.filter {
                // Keeps a match only when its first codename reads as true through toBoolean,
                // which ignores case. Example: "true" or "TRUE" is kept; "false", "yes" or a null
                // element is dropped.
                it?.isTicketsButtonActive?.value?.firstOrNull()?.codename?.toBoolean() == true
            }?.map {
                // Codenames of the linked player and competition, used as keys into the same
                // modular content map.
                val player = it?.player?.value?.firstOrNull()?.asString ?: ""
                val competition = it?.competition?.value?.firstOrNull()?.asString ?: ""
                val playerObj: PlayerElement? = try {
                    gson.fromJson(cmsData.modularContent?.get(player)?.elements, PlayerElement::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
                val competitionObj: KenticoCompetition? = try {
                    gson.fromJson(cmsData.modularContent?.get(competition)?.elements, KenticoCompetition::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }

                // The mapper gets the parsed match plus player and competition objects, either of
                // which may be null when a lookup or parse failed.
                matchDescriptionMapper.mapFrom(it, playerObj, competitionObj)
            }.orEmpty()

            TicketsInfo(matchesWithTickets, seconds)
        }.onErrorReturn {
            TicketsInfo(emptyList(), 0)
        }
    }

    override fun loadMatches(): Single<List<MatchDescriptionEntity>> {
        return apiService.getMatches(matchesParams).map {
            // Each item is parsed on its own, so one malformed item becomes a null passed to the
            // mapper instead of failing the whole list; the result has one entry per item.
            it.items?.mapIndexed { index, _ ->
                val item: MatchDescriptionElements? = try {
                    gson.fromJson(it.items?.getOrNull(index)?.elements, MatchDescriptionElements::class.java)
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }

                val player = item?.player?.value?.firstOrNull()?.asString ?: ""
                val competition = item?.competition?.value?.firstOrNull()?.asString ?: ""
                // Same player and competition resolution as in loadMatchesWithTickets, reading
                // this response's modular content.
                val playerObj: PlayerElement? = try {
                    gson.fromJson(
                        it.modularContent?.get(player)?.elements,
                        PlayerElement::class.java,
                    )
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }
                val competitionObj: KenticoCompetition? = try {
                    gson.fromJson(
                        it.modularContent?.get(competition)?.elements,
                        KenticoCompetition::class.java,
                    )
                } catch (e: Exception) {
                    Log.d(KenticoDataModel.TAG, e.message ?: "")
                    null
                }

                matchDescriptionMapper.mapFrom(item, playerObj, competitionObj)
            }.orEmpty()
        }.onErrorReturn {
            emptyList()
        }
    }

    override fun getStadiumsLocations(): Single<List<LocationEntity>> {
        // Sends no query parameters, so no language or type filter is applied here.
        return apiService.getStadiumLocations(emptyMap()).map(stadiumLocationMapper::mapStadiums)
    }

    /**
     * Same category-or-latest split as getNewsByCategory, using the gallery query.
     */
    override fun getGalleryByCategory(
        category: String?,
        skip: Int?,
        limit: Int?,
    ): Single<List<MediaEntity>> {
        return if (category != null) {
            apiService.getGalleryByCategory(getDefaultGalleryParams(), category, skip, limit).map(mediaMapper::mapGalleryResponse)
        } else {
            apiService.getLatestGallery(getDefaultGalleryParams(), skip, limit).map(mediaMapper::mapGalleryResponse)
        }
    }

    private fun getDefaultGalleryParams(): Map<String, String> {
        return mapOf(
            "type" to "photo_gallery",
            "order" to "elements.publication_date[desc]",
            "system.language" to getApiLanguage(),
            "language" to getApiLanguage(),
            "elements.platform[contains]" to "app",
        )
    }

    /**
     * Holds only the language key; getPlayersParams adds system.language itself.
     */
    private fun getDefaultLanguageParams(): Map<String, String> {
        return mapOf("language" to getApiLanguage())
    }

    private fun getSingleLanguageParams(language: String? = null): Map<String, String> {
        val finalLanguage = language ?: getApiLanguage()
        return mapOf("language" to finalLanguage)
    }

    /**
     * MEN filters on the squad element, WOMEN and YOUTH on the teams element; any other squad type
     * gets only the language keys and so no squad filter.
     */
    private fun getPlayersParams(squadType: SquadType): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            putAll(getDefaultLanguageParams())
            put("system.language", getApiLanguage())
            when (squadType) {
                SquadType.MEN -> put("elements.squad[contains]", "men_squad")
                SquadType.WOMEN -> put("elements.teams[contains]", "women_first_team")
                SquadType.YOUTH -> put("elements.teams[contains]", "primavera")
                else -> {}
            }
        }
    }
}
