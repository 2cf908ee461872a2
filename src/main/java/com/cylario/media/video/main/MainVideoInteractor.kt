/*
 * Builds the data for a video or podcast screen: one featured item plus a list of items for each
 * configured category. loadData uses the id to choose podcast or video sources. It runs the
 * featured-item load and the category loads together, then removes the featured item from every
 * category list. Repository errors in the featured load are absorbed, but a failed category load
 * fails the whole result.
 */
package com.cylario.media.video.main

import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.VideoByCategoryEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.utils.Optional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class MainVideoInteractor(
        private val configProvider: ConfigProvider,
        private val kenticoContentRepository: KenticoContentRepository
) {
    /**
     * Any id other than the podcasts key is treated as video. Single.zip emits only after both
     * sources succeed, and it errors if either one errors.
     */
    fun loadData(id: String): Single<VideoData> {
        return Single.zip(
                if (id == MenuId.PODCASTS.key) loadTopPodcast() else loadTopVideo(),
                loadVideoWithCategories(id),
                BiFunction { t1, t2 -> VideoData(
                        t1,
                        removeTopVideo(t2, t1.get())
                ) }
        )
    }

    /**
     * An empty Optional gives a null here, so the category lists are returned unchanged.
     */
    private fun removeTopVideo(cat: List<VideoByCategoryEntity>, video: VideoEntity?): List<VideoByCategoryEntity> {
        video ?: return cat

        return cat.map { removeTopVideo(it, video) }
    }

    /**
     * Items are matched by id. For example, a category holding a, b, c with b featured becomes a,
     * c, and the category entity itself is kept.
     */
    private fun removeTopVideo(category: VideoByCategoryEntity, video: VideoEntity): VideoByCategoryEntity {
        val (cat, videos) = category

        return VideoByCategoryEntity(
                cat,
                videos.filter { it.id != video.id }
        )
    }

    private fun loadTopVideo(): Single<Optional<VideoEntity>> {
        val config = configProvider.getConfig()

        val topCategory = config.videoCategories.firstOrNull()

        // This fallback is built eagerly but only subscribed if the top-video call errors. If no
        // video categories are configured, the category passed is null.
        val singleOnError = kenticoContentRepository.getVideosByCategory(category = topCategory?.api, limit = 1)
                .map { Optional.of(it.firstOrNull()) }
                .onErrorResumeNext(Function { Single.just(Optional.empty()) })


        return kenticoContentRepository.getTopVideos()
                .map { Optional.of(it) }
                .onErrorResumeNext(Function { singleOnError })
    }

    private fun loadTopPodcast(): Single<Optional<VideoEntity>> {
        val config = configProvider.getConfig()

        val topCategory = config.podcastsCategories.firstOrNull()

        // This mirrors the video fallback, using the first podcast category.
        val singleOnError = kenticoContentRepository.getVideosByCategory(category = topCategory?.api, limit = 1)
                .map { Optional.of(it.firstOrNull()) }
                .onErrorResumeNext(Function { Single.just(Optional.empty()) })


        return kenticoContentRepository.getTopPodcast()
                .map { Optional.of(it) }
                .onErrorResumeNext(Function { singleOnError })
    }

    /**
     * flatMap emits results in completion order. The comparator restores configured order by each
     * category's index, so if category 2 answers before category 0, category 0 still sorts first.
     */
    private fun loadVideoWithCategories(id: String): Single<List<VideoByCategoryEntity>> {
        val config = configProvider.getConfig()

        val categories = if (id == MenuId.PODCASTS.key) config.podcastsCategories else config.videoCategories

        return Observable.fromIterable(categories)
                .flatMap(
                        { category ->
                            loadDataCategory(category)
                        }
                )
                .toSortedList { t1, t2 -> categories.indexOf(t1.category) - categories.indexOf(t2.category) }
    }

    /**
     * Each category is capped at 20 items.
     */
    private fun loadDataCategory(category: KenticoCategoryEntity): Observable<VideoByCategoryEntity> {
        return kenticoContentRepository.getVideosByCategory(category.api, limit = 20)
                .toObservable()
                .map { videos ->
                    VideoByCategoryEntity(category, videos)
                }
    }
}
