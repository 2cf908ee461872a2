/*
 * Contract for loading news, videos, galleries, podcasts, matches, tickets, stadium locations and
 * players, each as an RxJava Single that emits one value or an error. List queries share optional
 * skip and limit paging. Lookups by codeName take an optional language.
 */
package com.cylario.core.repositories.kentico

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.TicketsInfo
import com.cylario.core.repositories.squad.players.PlayerEntity
import io.reactivex.Single

interface KenticoContentRepository {
    fun getNews(): Single<List<NewsEntity>>
    /**
     * Skip and limit default to null, and each implementation decides what null means for paging.
     */
    fun getNewsByTag(tag: String?, skip: Int? = null, limit: Int? = null): Single<List<NewsEntity>>
    fun getNewsByCategory(
        category: String?,
        skip: Int? = null,
        limit: Int? = null
    ): Single<List<NewsEntity>>

    /**
     * An omitted language stays null here, and the implementation chooses what it resolves to.
     */
    fun getNewsById(codeName: String, language: String? = null): Single<NewsEntity>
    fun getVideos(skip: Int? = null, limit: Int? = null): Single<List<VideoEntity>>
    fun getVideoById(codeName: String, language: String? = null): Single<VideoEntity>
    fun getVideosByCategory(
        category: String?,
        skip: Int? = null,
        limit: Int? = null
    ): Single<List<VideoEntity>>

    fun getVideosByTag(tag: String?, skip: Int? = null, limit: Int? = null): Single<List<VideoEntity>>
    fun loadMatches(): Single<List<MatchDescriptionEntity>>
    fun loadMatchesWithTickets(): Single<TicketsInfo>
    fun getStadiumsLocations(): Single<List<LocationEntity>>
    /**
     * useMemoryCache defaults to false, so a caller must pass true to allow a cached player list.
     */
    fun getPlayersList(squadType: SquadType, useMemoryCache: Boolean = false): Single<List<PlayerEntity>>
    fun getGalleryById(codeName: String, language: String? = null): Single<MediaEntity>
    fun getGalleryByCategory(
        category: String?,
        skip: Int? = null,
        limit: Int? = null
    ): Single<List<MediaEntity>>

    /**
     * Top getters take no arguments and emit a single entity instead of a list.
     */
    fun getTopNews(): Single<NewsEntity>
    fun getTopVideos(): Single<VideoEntity>
    fun getPodcasts(skip: Int? = null, limit: Int? = null): Single<List<VideoEntity>>
    fun getTopPodcast(): Single<VideoEntity>
}
