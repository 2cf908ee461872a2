/*
 * Builds the home feed for one page and keeps parts of it live. getHomeContent fetches the page
 * and hands the response to getHeader. getHeader builds a base list with getTimeline, putting a
 * match header or a top-article item first. It then runs the list through combineWithLayoutType
 * for the match box, and again for standings when a standings item is present. Chained switchMaps
 * mean a newer upstream emission drops the older chain's updates. Match header and top article
 * content are used only when page equals startPage.
 */
package com.cylario.home.home.interactors

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.home.HomeRepository
import com.cylario.core.repositories.home.HomeResponseEntity
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.core.utils.Optional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class HomeInteractor(
    private val homeRepository: HomeRepository,
    private val homeMatchHeaderInteractor: HomeMatchInteractor,
    private val configProvider: ConfigProvider,
    private val homeMatchboxInteractor: HomeMatchboxInteractor,
    private val standingsInteractor: HomeStandingsInteractor,
    private val startPage: Int
) {

    /**
     * Reads the configured home team id for the MEN squad, which the match header request needs.
     */
    private fun getTeamId() = configProvider.config.getHomeTeamId(SquadType.MEN)

    fun getHomeContent(page: Int): Observable<List<HomeEntity>> {
        return homeRepository.getHomeContent(page = page)
            .toObservable()
            .switchMap {
                getHeader(page, it)
            }
            .doOnError {
            }
    }

    private fun getHeader(
        page: Int,
        homeResponse: HomeResponseEntity
    ): Observable<List<HomeEntity>> {

        val homeMatchEntity = homeResponse.homeMatchEntity
        // All three conditions must hold, and the null check here is what keeps the `!!` below
        // from throwing.
        val matchEnabled = homeResponse.isMatchEnabled && page == startPage && homeMatchEntity != null
        val topArticle: HomeItemEntity? = if (page == startPage) homeResponse.topArticle else null

        return if (matchEnabled) {
            val teamId = getTeamId()
            homeMatchHeaderInteractor.getMatchHeader(teamId, homeMatchEntity!!)
                .toObservable()
                .map {
                    getTimeline(homeResponse.data, topArticle, it)
                }.onErrorReturn {
                    getTimeline(homeResponse.data, topArticle)
                }

        } else {
            Observable.just(getTimeline(homeResponse.data, topArticle))
        }
            .combineWithLayoutType(
                type = HomeEntity.LayoutType.MATCH_BOX,
                observable = homeMatchboxInteractor.getMatchBox(homeResponse.matchBox)
            )
            .switchMap {
                // Only a first STANDINGS item whose homeItem is a HomeStandingsEntity triggers a
                // standings request for its competition; otherwise the list passes through
                // unchanged.
                val standingsItem = it.firstOrNull { standings ->
                    standings.layoutType == HomeEntity.LayoutType.STANDINGS
                }?.homeItem as? HomeStandingsEntity
                if (standingsItem == null) {
                    Observable.just(it)
                } else {
                    Observable.just(it)
                        .combineWithLayoutType(
                            type = HomeEntity.LayoutType.STANDINGS,
                            observable = standingsInteractor.getStandings(standingsItem.competition)
                        )
                }
            }
    }

    // Replaces the first item of the given layout type with the latest emitted one,
    // or drops items of that type when the list has none to start from.
    private fun Observable<List<HomeEntity>>.combineWithLayoutType(
        type: HomeEntity.LayoutType,
        observable: Observable<Optional<HomeEntity>>
    ): Observable<List<HomeEntity>> {
        return this.switchMap {
            // Merging the existing item in front of the live stream lets the list emit at once,
            // before the stream answers. For example, [TOP_ARTICLE, MATCH_BOX] is emitted as is,
            // then each present value replaces MATCH_BOX and an empty one removes it. With no item
            // of the type, the given observable is never subscribed.
            val data = it.firstOrNull { data -> data.layoutType == type }
            if (data != null) {
                val initialDataObservable = Observable.just(Optional.of(data))
                Observables.combineLatest(
                    Observable.just(it),
                    Observable.merge(initialDataObservable, observable)
                )
            } else {
                Observables.combineLatest(
                    Observable.just(it),
                    Observable.just(Optional.empty())
                )
            }
        }.map { pair ->
            pair.first.let { timeline ->
                pair.second.let { matchbox ->
                    if (matchbox.isPresent) {
                        replaceFirst(timeline, matchbox.get())
                    } else {
                        timeline.filterNot {
                            it.layoutType == type
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the header first, or else a TOP_ARTICLE entity that may wrap null, then the page items.
     * For example, no header and items [A, B] give [TOP_ARTICLE, A, B].
     */
    private fun getTimeline(
        items: List<HomeEntity>,
        topArticle: HomeItemEntity?,
        header: HomeEntity? = null
    ): List<HomeEntity> {
        val timelineItems = mutableListOf<HomeEntity>()
        if (header != null) {
            timelineItems.add(header)
        } else {
            timelineItems.add(
                HomeEntity(
                    HomeEntity.LayoutType.TOP_ARTICLE,
                    topArticle
                )
            )
        }
        timelineItems.addAll(items)
        return timelineItems
    }

    /**
     * Works on a copy and swaps only the first entry with the same layout type. For example, [T,
     * M1, M2] with M' gives [T, M', M2]. When nothing matches, an unchanged copy is returned.
     */
    private fun replaceFirst(items: List<HomeEntity>, item: HomeEntity): List<HomeEntity> {
        val list = items.toMutableList()
        val index =
            list.indexOfFirst { listItem -> listItem.layoutType == item.layoutType }
        if (index >= 0) {
            list.removeAt(index)
            list.add(index, item)
        }
        return list
    }
}
