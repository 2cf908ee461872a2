/*
 * Loads fixtures for each competition with that competition's own seasonId, merges them into one
 * date-sorted list and wraps every item with tickets and report disabled. withLiveStatus and
 * matchInfoList are not used here.
 */
package com.cylario.squad.rankings.calendar.interactors

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.cylario.core.repositories.squad.perform.PerformRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.merge

class PerformMatchesInteractor(
    private val performRepository: PerformRepository
) : GetMatchesInteractor {

    override fun getMatches(
        withLiveStatus: Boolean,
        teamId: String?,
        competitions: List<CompetitionEntity>,
        squadType: SquadType?,
        matchInfoList: List<MatchDescriptionEntity>?
    ): Single<List<MatchItemWithTicketsInfo>> {
        val calendarObservable = competitions.map { competition ->
            performRepository.getFixtures(teamId, competition, competition.seasonId, squadType).toObservable()
        }.merge().flatMap { Observable.fromIterable(it) }.toSortedList { a, b -> a.date.compareTo(b.date) }

        return calendarObservable.map {
            // Every item gets both flags false, a null ticket URL and message, and no popup, and
            // the list keeps the sorted date order of the input.
            return@map it.map { item ->
                MatchItemWithTicketsInfo(item, false, false, null, null, false)
            }
        }
    }
}
