/*
 * Polls the match events source and turns each result into list cells for the events screen. Cells
 * are built only once both the latest events and the match details from the shared match centre
 * view model are present; either input arriving calls updateUI. The poll subscription runs on a
 * fixed period, and the match observer is removed when the view model is cleared.
 */
package com.cylario.squad.matchcenter.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.repositories.squad.MatchEvent
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.squad.matchcenter.events.cells.MatchEventCell
import com.cylario.squad.matchcenter.events.cells.MatchEventUI
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Used as both the wait between successful polls and the wait before resubscribing after an error.
 */
private const val UPDATE_EVENTS_PERIOD_SECONDS: Long = 30

class MatchCenterEventsViewModel(
    private val matchCenterViewModel: MatchCenterViewModel
) : BaseStateViewModel<List<Cell<*>>>() {

    private val optaRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<OptaRepository>()
    }

    private val matchDetails: MutableLiveData<MatchItem> = MutableLiveData()
    private val matchEvents: MutableLiveData<List<MatchEvent>> = MutableLiveData()

    /**
     * Any new match value rebuilds the cells, so home and away flags follow the latest match
     * details.
     */
    private val observer = Observer<MatchItem> {
        matchDetails.value = it
        updateUI()
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it; LiveData also delivers an already-set match value at once.
        matchCenterViewModel.match.observeForever(observer)
        reloadData()
    }

    override fun subscribeData(force: Boolean): Disposable {

        // repeatWhen resubscribes 30 seconds after each completion, so events refresh every 30
        // seconds. On error, doOnError shows the error state first, then retryWhen resubscribes
        // after the same 30-second delay.
        return optaRepository
            .getMatchEvents(matchCenterViewModel.matchId, matchCenterViewModel.competition)
            .repeatWhen { it.delay(UPDATE_EVENTS_PERIOD_SECONDS, TimeUnit.SECONDS) }
            .observeOnMain()
            .doOnError { baseDataState.handleError() }
            .retryWhen { it.delay(UPDATE_EVENTS_PERIOD_SECONDS, TimeUnit.SECONDS) }
            .map {
                // Runs after observeOnMain, so LiveData.setValue is called on the main thread.
                matchEvents.value = it.toList()
                updateUI()
                return@map it.toList()
            }
            .subscribe()
    }

    private fun updateUI() {
        // Shows the error state when no events have arrived yet, the event list is empty, or match
        // details are missing. A match update that arrives before the first poll therefore shows
        // an error, not content.
        if (matchEvents.value?.isNotEmpty() == true && matchDetails.value != null) {
            val cells = mutableListOf<Cell<*>>()
            matchEvents.value!!.forEach {
                val matchUI = MatchEventUI(it, isHome(it), isAway(it))
                cells.add(MatchEventCell(matchUI))
            }
            baseDataState.handleContent(cells)
        } else {
            baseDataState.handleError()
        }
    }

    /**
     * Both flags are false while match details are null, so the cell gets no side indentation.
     */
    private fun isHome(it: MatchEvent): Boolean {
        return matchDetails.value?.isHome(it.playerRef1) ?: false
    }

    private fun isAway(it: MatchEvent): Boolean {
        return matchDetails.value?.isAway(it.playerRef1) ?: false
    }

    /**
     * Without this removal, the shared match LiveData would keep referencing this cleared view
     * model.
     */
    override fun onCleared() {
        matchCenterViewModel.match.removeObserver(observer)
        super.onCleared()
    }
}
