/*
 * Builds the match-box entry for the home screen from a list of match descriptions. It asks the
 * matches interactor for live data on those matches, keeps the results in input order, and emits
 * empty or error states instead of failing.
 */
package com.cylario.home.home.interactors

import com.cylario.core.repositories.home.ContentState
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeMatchBoxEntity
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.utils.Optional
import com.cylario.squad.rankings.calendar.interactors.GetMatchesInteractor

import io.reactivex.Observable

internal class HomeMatchboxInteractor(private val getMatchesInteractor: GetMatchesInteractor) {

    /**
     * Null or empty input emits one empty Optional without calling the matches interactor.
     */
    fun getMatchBox(matchBox: List<MatchDescriptionEntity>?): Observable<Optional<HomeEntity>> = if (matchBox.isNullOrEmpty()) {
        Observable.just(Optional.empty())
    } else {
        // Competitions are deduplicated by id, so three matches across two competitions request
        // two competitions.
        val competitions = matchBox.map {
            it.competitionEntity
        }.distinctBy { it.id }
        getMatchesInteractor.getMatches(
            withLiveStatus = true,
            teamId = null,
            competitions = competitions,
            squadType = null,
            matchInfoList = matchBox
        ).map { matchesFromInteractor ->
            val matches = matchBox.mapNotNull { matchBoxEntity ->
                matchesFromInteractor.find { it.matchItem.matchId == matchBoxEntity.matchId }
            }
            // matches follows matchBox order and drops descriptions whose id is not returned. If
            // none are left, no entry is shown.
            if (matches.isEmpty()) {
                Optional.empty()
            } else {
                val content = HomeMatchBoxEntity(
                    contentState = ContentState.CONTENT,
                    matches = matches
                )
                Optional.of(HomeEntity(layoutType = HomeEntity.LayoutType.MATCH_BOX, homeItem = content))
            }
        }.onErrorReturn {
            // Any error becomes a MATCH_BOX entry in ERROR state with null matches, so the stream
            // emits instead of failing.
            Optional.of(HomeEntity(layoutType = HomeEntity.LayoutType.MATCH_BOX, homeItem = HomeMatchBoxEntity(contentState = ContentState.ERROR, matches = null)))
        }.toObservable()
    }
}
