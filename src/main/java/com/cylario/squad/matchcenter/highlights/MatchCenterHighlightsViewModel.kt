/*
 * Feeds the highlights list from the shared match-center view model. It shows loading on creation,
 * then on each match update stores the match and shows the mapped cells as content. It observes
 * with observeForever, so the observer is not tied to any lifecycle and onCleared must remove it.
 */
package com.cylario.squad.matchcenter.highlights

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.disposables.Disposable

import kotlin.LazyThreadSafetyMode

import org.koin.core.get

class MatchCenterHighlightsViewModel (
    private val matchCenterViewModel: MatchCenterViewModel
) : BaseStateViewModel<List<Cell<*>>>() {

    private val matchDetails: MutableLiveData<MatchItem> = MutableLiveData()
    private val mapper: MatchCenterHighlightsMapper by lazy(LazyThreadSafetyMode.NONE) { get<MatchCenterHighlightsMapper>() }
    /**
     * Returns null because this model makes no subscription of its own. Data arrives only through
     * the observer.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    private val observer = Observer<MatchItem?> { match ->
        matchDetails.value = match
        baseDataState.showContentScene(mapper.mapFrom(match))
    }

    init {
        baseDataState.showLoadingScene()
        // If the match already holds a value, LiveData delivers it right away, replacing the
        // loading scene.
        matchCenterViewModel.match.observeForever(observer)
    }

    override fun onCleared() {
        matchCenterViewModel.match.removeObserver(observer)
        super.onCleared()
    }
}
