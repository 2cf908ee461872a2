/*
 * Builds the match list by fetching every competition's calendar, the ticket descriptions and the
 * match descriptions in parallel, then joining them by matchId. Calendars from all competitions
 * are merged into one stream and sorted by ascending date before the join, so the output is in
 * date order whatever the competition. The three sources are combined with zip, which waits for
 * all of them and fails if any of them fails.
 */
package com.cylario.squad.rankings.calendar.interactors

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.config.TicketsInfo
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.cylario.core.repositories.squad.OptaRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.merge

class OptaMatcheInteractor(
    private val optaRepository: OptaRepository,
    private val kenticoRepository: KenticoContentRepository,
    private val exactTime: ExactTime
) : GetMatchesInteractor {

    override fun getMatches(
        withLiveStatus: Boolean,
        teamId: String?,
        competitions: List<CompetitionEntity>,
        squadType: SquadType?,
        matchInfoList: List<MatchDescriptionEntity>?
    ): Single<List<MatchItemWithTicketsInfo>> {
        val calendarObservable = competitions.map { competition ->
            optaRepository.getCalendarMatches(withLiveStatus, competition, teamId).toObservable()
        }.merge().flatMap { Observable.fromIterable(it) }.toSortedList { a, b -> a.date.compareTo(b.date) }

        val ticketInfoSingle = kenticoRepository
            .loadMatchesWithTickets()

        // A caller-supplied description list skips the loadMatches request.
        val matchInfoSingle: Single<List<MatchDescriptionEntity>> = if (matchInfoList != null) {
            Single.just(matchInfoList)
        } else {
            kenticoRepository.loadMatches()
        }

        return Single.zip(calendarObservable, ticketInfoSingle, matchInfoSingle,
            Function3 { calendar: MutableList<MatchItem>, ticketsInfo: TicketsInfo, _matchInfoList: List<MatchDescriptionEntity> ->

                return@Function3 calendar.map { match ->
                    val ticketsInfoUrl = ticketsInfo.matchDescriptionList.firstOrNull {
                        match.matchId == it.matchId
                    }
                    // The button needs a pre-match, a ticket entry and at least the countdown
                    // window left. With ticketsCountDownInHours 48, the threshold is 48 ×
                    // 3,600,000 = 172,800,000 ms, so a match 50 hours away shows it and one 47
                    // hours away does not.
                    val showTicketsButton = match.isPreMatch && ticketsInfoUrl != null &&
                            ((match.date.time - exactTime.getTime()) >= ticketsInfo.ticketsCountDownInHours * 3600000L)
                    // Takes the first description with this matchId; if there is none, there is no
                    // report.
                    val showReport = _matchInfoList.firstOrNull {
                        match.matchId == it.matchId }?.showMatchReport ?: false
                    MatchItemWithTicketsInfo(
                        match,
                        showTicketsButton,
                        showReport,
                        ticketsInfoUrl?.ticketsUrl,
                        ticketsInfoUrl?.ticketsMessage, ticketsInfoUrl?.showTicketsPopup ?: false
                    )
                }
            })
    }
}
