/*
 * Turns the rankings view model's shared match list into calendar cells and sends clicks to the
 * match center. The observer registered in init receives every allMatches update and narrows it to
 * the selected competition when that is a single competition. It then hands the list to updateUI,
 * which maps each match, picks a cell type by status and publishes the content scene. loadData
 * only asks the rankings view model to load, so results always come back through that observer.
 * Click listeners and navigation work only for the MEN squad type, and a pending match deep link
 * is consumed during init.
 */
package com.cylario.squad.rankings.calendar

import android.net.Uri
import androidx.lifecycle.Observer
import com.cylario.core.SquadType
import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import com.cylario.core.analytics.TicketSource
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.matchcenter.MatchCenterArgs
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab
import com.cylario.squad.R
import com.cylario.squad.matchcenter.flow.MatchCenterFragmentArgs
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import com.cylario.squad.rankings.CompetitionUI
import com.cylario.squad.rankings.RankingsViewModel
import com.cylario.squad.rankings.calendar.cells.MatchLastResultCell
import com.cylario.squad.rankings.calendar.cells.MatchLiveCell
import com.cylario.squad.rankings.calendar.cells.MatchNextCell
import com.cylario.squad.rankings.calendar.cells.MatchResultCell
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import org.koin.core.get
import org.koin.core.inject

class CalendarListViewModel(private val rankingsViewModel: RankingsViewModel) : BaseStateViewModel<List<Cell<*>>>() {
    private val matchUiMapper: MatchUiMapper by inject()
    val ticketsActionState: TicketsActionState by inject()
    /**
     * Index of the last finished or live cell from the latest update, for the view to scroll to.
     */
    val scrollToPosition = SingleLiveEvent<Int>()

    private val deepLinksRepository: DeepLinksRepository = get()

    /**
     * Reads the competition selection when each update arrives; a null selection falls back to
     * index 0, and an out-of-range index skips filtering because getOrNull returns null.
     */
    private val observer = Observer<List<MatchItemWithTicketsInfo>> { list ->
        var fullList = list
        val data = rankingsViewModel.competitionsInfo.value?.competitions
        val competition = data?.getOrNull(rankingsViewModel.competitionsInfo.value?.selectedCompetition ?: 0)

        if (competition is CompetitionUI.SingleCompetitionUi) {
            // Keeps only matches of the selected competition; a null list becomes empty here.
            fullList = fullList?.filter { centerMatchUI ->
                centerMatchUI.matchItem.competitionId == competition.competitionEntity.id
            } ?: listOf()
        }

        updateUI(fullList)
    }

    init {
        firstLoad()
        baseDataState.showLoadingScene()

        // Opens the match center requested by a pending match deep link, once
        deepLinkItem?.takeIf { it.type == DeepLinkType.MATCH }?.let {
            try {
                // For a path such as /c1/x/m9?tab=lineup, segment 0 gives competition c1, segment
                // 2 gives match m9 and the tab maps to LINEUPS; any other tab value gives a null
                // tab.
                val data: Uri = Uri.parse(it.id)
                val competitionId = data.pathSegments[0]
                val matchId = data.pathSegments[2]
                val tab = data.getQueryParameter("tab")?.let {
                    when(it) {
                        "lineup" -> MatchCenterTab.Type.LINEUPS
                        "match_report" -> MatchCenterTab.Type.NEWS
                        else -> null
                    }
                }

                onMatchCenterClick(matchId, competitionId, tab)
                // Clearing the item means a later init finds no pending link and does not open the
                // match center again.
                deepLinksRepository.item = null
            } catch (e: Exception) {
                // Parse failures, such as a path with fewer than three segments, also clear the
                // item so the same link is not retried.
                deepLinksRepository.item = null
            }
        }

        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // rankings view model keeps this instance alive.
        rankingsViewModel.allMatches.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        rankingsViewModel.allMatches.removeObserver(observer)
    }

    private val deepLinkItem
        get() = deepLinksRepository.item

    private val squadType
        get() = rankingsViewModel.squadType

    override fun loadData(force: Boolean) {
        rankingsViewModel.loadMatches()
    }

    /**
     * Returns null because updates arrive through the allMatches observer instead.
     */
    override fun subscribeData(force: Boolean) = null

    /**
     * A null or empty list still publishes an empty content scene, replacing the loading scene.
     */
    private fun updateUI(list: List<MatchItemWithTicketsInfo>?) {
        val items = arrayListOf<Cell<*>>()
        list?.let {
            if (it.isNotEmpty()) {
                for (index in it.indices) {
                    val centerMatchUI = it[index]
                    val rankingsMatchUI = RankingsMatchUI(matchUiMapper.mapFrom(centerMatchUI.matchItem), centerMatchUI)

                    // For squads other than MEN these listeners are left unset.
                    if (isItemsClickable) {
                        rankingsMatchUI.ticketsClickListener = {
                            ticketsActionState.onTicketsButtonClick(centerMatchUI, TicketSource.CALENDAR)
                        }
                        rankingsMatchUI.matchReportClickListener = {
                            onMatchCenterClick(
                                rankingsMatchUI.match.matchItem.matchId,
                                rankingsMatchUI.match.matchItem.competitionId,
                                MatchCenterTab.Type.NEWS,
                                MatchCenterType.MATCH_REPORT
                            )
                        }
                        rankingsMatchUI.matchCenterClickListener = {
                            onMatchCenterClick(
                                rankingsMatchUI.match.matchItem.matchId,
                                rankingsMatchUI.match.matchItem.competitionId
                            )
                        }
                    }

                    val cell: Cell<*> = when(rankingsMatchUI.match.matchItem.matchStatus) {
                        MatchStatus.FINISHED -> {
                            // Overwritten for each finished or live match, so the last such index
                            // wins; for statuses FINISHED, LIVE, PRE_MATCH the value ends at 1.
                            scrollToPosition.value = index

                            // Only the men's match whose id equals lastFinishedMatchId gets the
                            // last-result cell.
                            if (isItemsClickable && rankingsMatchUI.match.matchItem.matchId == rankingsViewModel.lastFinishedMatchId.value) {
                                MatchLastResultCell(rankingsMatchUI) { onItemClicked(it.item) }
                            } else {
                                MatchResultCell(rankingsMatchUI) { onItemClicked(it.item) }
                            }
                        }
                        MatchStatus.LIVE -> {
                            scrollToPosition.value = index

                            MatchLiveCell(rankingsMatchUI, isItemsClickable) { onItemClicked(it.item) }
                        }
                        // Upcoming, postponed and abandoned matches never change scrollToPosition.
                        MatchStatus.PRE_MATCH, MatchStatus.POSTPONED, MatchStatus.ABANDONED ->
                            MatchNextCell(rankingsMatchUI) { onItemClicked(it.item) }
                    }

                    items.add(cell)
                }
            }
        }
        baseDataState.showContentScene(items)
    }

    private fun onItemClicked(rankingsMatchUI: RankingsMatchUI) {
        // Only finished and live matches open the match center; the other statuses do nothing.
        when(rankingsMatchUI.match.matchItem.matchStatus) {
            MatchStatus.FINISHED -> {
                if (isItemsClickable && rankingsMatchUI.match.matchItem.matchId == rankingsViewModel.lastFinishedMatchId.value) {
                    onMatchCenterClick(
                        rankingsMatchUI.match.matchItem.matchId,
                        rankingsMatchUI.match.matchItem.competitionId
                    )
                } else {
                    onMatchCenterClick(
                        rankingsMatchUI.match.matchItem.matchId,
                        rankingsMatchUI.match.matchItem.competitionId
                    )
                }
            }
            MatchStatus.LIVE -> {
                onMatchCenterClick(
                    rankingsMatchUI.match.matchItem.matchId,
                    rankingsMatchUI.match.matchItem.competitionId
                )
            }
            MatchStatus.PRE_MATCH -> { }
            MatchStatus.POSTPONED -> { }
            MatchStatus.ABANDONED -> { }
        }
    }

    fun onMatchCenterClick(
        matchId: String,
        competitionId: String,
        tab: MatchCenterTab.Type? = null,
        type: MatchCenterType = MatchCenterType.MATCH_CENTER
    ) {
        // The check is repeated here because the deep-link path in init calls this directly,
        // without the listener gating in updateUI.
        if (!isItemsClickable) return

        // Source is always CALENDAR; tab stays null unless a caller passes one.
        val args = MatchCenterArgs(matchId, competitionId, tab, type, MatchCenterSource.CALENDAR)

        navigate(NavigationCommand.To(R.id.action_calendarFragment_to_matchCenterFragment,
            MatchCenterFragmentArgs(args).toBundle()))
    }

    /**
     * Computed on each read from the rankings view model's current squad type.
     */
    private val isItemsClickable: Boolean
        get() = squadType == SquadType.MEN
}
