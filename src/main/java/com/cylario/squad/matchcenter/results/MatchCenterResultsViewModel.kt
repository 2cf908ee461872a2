/*
 * Builds the result cells for the round of whichever match the shared match center currently
 * holds. Each emission of `matchCenterViewModel.match` stores that match's round id and calls
 * `firstLoad`. `subscribeData` then fetches that round's results for the current competition, maps
 * them into a title cell plus result cells, and feeds them on the main thread into
 * `baseDataState`. `onCleared` detaches the observer attached in `init`.
 */
package com.cylario.squad.matchcenter.results

import androidx.lifecycle.Observer
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.matchcenter.flow.mapper.MatchUiMapper
import com.cylario.squad.matchcenter.results.cells.ResultCell
import com.cylario.squad.matchcenter.results.cells.ResultsTitleCell
import com.cylario.squad.utils.formatCompetitionInfo
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class MatchCenterResultsViewModel(private val matchCenterViewModel: MatchCenterViewModel) : BaseStateViewModel<List<Cell<*>>>(), KoinComponent {
    private val optaRepository: OptaRepository by inject()
    /**
     * The value is empty until the first match arrives, and it also becomes empty when a null
     * match or a null round id is emitted.
     */
    private var roundId: String = ""
    private val matchUiMapper: MatchUiMapper by inject()
    private val configProvider: ConfigProvider by inject()
    private val matchCenterObserver = Observer<MatchItem> {
        roundId = it?.roundId.orEmpty()
        firstLoad()
    }

    /**
     * The loading scene is shown before any data exists. `observeForever` has no lifecycle owner,
     * so the matching `removeObserver` in `onCleared` is what stops the shared LiveData from
     * keeping this view model referenced.
     */
    init {
        baseDataState.showLoadingScene()
        matchCenterViewModel.match.observeForever(matchCenterObserver)
    }

    override fun subscribeData(force: Boolean): Disposable? {
        val currentTeamId = configProvider.config.getHomeTeamId(SquadType.MEN)
        // A null competition makes this return null, so no request is made.
        return matchCenterViewModel.competition?.let {
            optaRepository.getRoundResults(it, roundId)
                    .map<List<Cell<*>>> { matches ->
                        return@map mutableListOf<Cell<*>>().apply {
                            // An empty result list produces an empty cell list with no title.
                            if (matches.isNotEmpty()) {
                                add(ResultsTitleCell(formatCompetitionInfo(matches.first()))) // Competition info
                                matches.forEach {
                                    // With a single match, that match is always listed. With three
                                    // matches, any match involving the men's home team is left out
                                    // and the others are kept.
                                    if (matches.size == 1 || !it.hasTeam(currentTeamId)) {
                                        add(ResultCell(matchUiMapper.mapFrom(it)))
                                    }
                                }
                            }
                        }
                    }
                    .observeOnMain()
                    .subscribeState(baseDataState, force)
        }
    }

    override fun onCleared() {
        super.onCleared()
        matchCenterViewModel.match.removeObserver(matchCenterObserver)
    }
}
