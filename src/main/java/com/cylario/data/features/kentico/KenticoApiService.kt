/*
 * Retrofit interface for Kentico content calls, each returning an RxJava Single of a parsed
 * response model. Most calls hit the relative items path, with a caller-built query map supplying
 * content type and filters, and optional skip and limit for paging. Three calls fetch a single
 * item through items/{id}, and two config calls take an absolute URL instead of a path.
 */
package com.cylario.data.features.kentico

import com.cylario.data.features.config.models.KenticoDataModel
import com.cylario.data.features.config.models.KenticoTeamsConfigModel
import com.cylario.data.features.kentico.models.common.KenticoResponse
import com.cylario.data.features.kentico.models.gallery.GalleryResponse
import com.cylario.data.features.kentico.models.location.StadiumLocationResponse
import com.cylario.data.features.kentico.models.news.NewsResponse
import com.cylario.data.features.kentico.models.players.PlayerElement
import com.cylario.data.features.kentico.models.video.VideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface KenticoApiService {

    @GET
    fun getKenticoConfig(
        @Url url: String
    ): Single<KenticoDataModel>

    @GET
    fun getTeamsConfig(
        @Url url: String
    ): Single<KenticoTeamsConfigModel>

    @GET("items")
    fun getTopNews(@QueryMap params: Map<String, String>): Single<NewsResponse>

    @GET("items")
    fun getNews(
        @QueryMap params: Map<String, String>,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<NewsResponse>

    /**
     * Sent as elements.news[contains], which matches items whose news element includes the given
     * codename.
     */
    @GET("items")
    fun getNewsByCategory(
        @QueryMap params: Map<String, String>,
        @Query("elements.news[contains]") category: String,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<NewsResponse>

    /**
     * [all] matches items carrying every listed tag; a null tag drops the filter, leaving only the
     * query map and paging.
     */
    @GET("items")
    fun getNewsByTag(
        @QueryMap params: Map<String, String>,
        @Query("elements.tags[all]") tag: String?,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<NewsResponse>

    @GET("items")
    fun getLatestNews(
        @QueryMap params: Map<String, String>,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<NewsResponse>

    /**
     * encoded = true puts id into the path exactly as given, without percent-encoding, so the
     * caller must pass a path-safe value.
     */
    @GET("items/{id}")
    fun getNewsById(@Path(value = "id", encoded = true) id: String, @QueryMap params: Map<String, String>): Single<NewsResponse>

    @GET("items")
    fun getTopVideos(@QueryMap params: Map<String, String>): Single<VideoResponse>

    @GET("items/{id}")
    fun getVideoById(@Path(value = "id", encoded = true) id: String, @QueryMap params: Map<String, String>): Single<VideoResponse>

    /**
     * The Kotlin defaults let Kotlin callers omit paging, in which case both parameters are null
     * and left out of the URL.
     */
    @GET("items")
    fun getVideos(
        @QueryMap params: Map<String, String>,
        @Query("skip") skip: Int? = null,
        @Query("limit") limit: Int? = null
    ): Single<VideoResponse>

    @GET("items")
    fun getVideosByCategory(
        @QueryMap params: Map<String, String>,
        @Query("elements.videos[contains]") category: String?,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<VideoResponse>

    /**
     * The parameter named category carries a tag value, matched through elements.tags[all].
     */
    @GET("items")
    fun getVideoByTag(
        @QueryMap params: Map<String, String>,
        @Query("elements.tags[all]") category: String?,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<VideoResponse>

    @GET("items")
    fun getLatestGallery(
        @QueryMap params: Map<String, String>,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<GalleryResponse>

    @GET("items")
    fun getGalleryByCategory(
        @QueryMap params: Map<String, String>,
        @Query("elements.photo_gallery[contains]") category: String,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?
    ): Single<GalleryResponse>

    @GET("items/{id}")
    fun getGalleryById(@Path(value = "id", encoded = true) id: String, @QueryMap params: Map<String, String>): Single<GalleryResponse>

    @GET("items")
    fun getMatches(@QueryMap query: Map<String, String>): Single<KenticoDataModel>

    /**
     * type=player is fixed in the path, and the query map's entries are appended after it; a map
     * entry named type adds a second type parameter rather than replacing this one.
     */
    @GET("items?type=player")
    fun getPlayers(@QueryMap query: Map<String, String>)
            : Single<KenticoResponse<PlayerElement>>

    /**
     * Takes no arguments: the content type and depth=2 are both fixed in the path.
     */
    @GET("items?type=ticketing&depth=2")
    fun getHomeMatchesWithTickets(): Single<KenticoDataModel>

    @GET("items?type=stadium")
    fun getStadiumLocations(@QueryMap query: Map<String, String>)
            : Single<StadiumLocationResponse>
}
