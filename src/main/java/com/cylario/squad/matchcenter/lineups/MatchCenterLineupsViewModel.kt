/*
 * Shows the parent match-center view model's match as lineup cells: a loading scene first, then
 * each emitted match is stored and mapped into a content scene.
 */
package com.cylario.squad.matchcenter.lineups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.disposables.Disposable

import org.koin.core.inject

class MatchCenterLineupsViewModel(
    private val matchCenterViewModel: MatchCenterViewModel
) : BaseStateViewModel<List<Cell<*>>>() {

    private val mapper: MatchCenterLineupsMapper by inject()
    private val matchDetails = MutableLiveData<MatchItem>()

    private val observer = Observer<MatchItem> {
        matchDetails.value = it
        baseDataState.showContentScene(mapper.mapFrom(it))
    }

    init {
        baseDataState.showLoadingScene()
        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // parent's LiveData keeps referencing it.
        matchCenterViewModel.match.observeForever(observer)
        reloadData()
    }

    override fun onCleared() {
        matchCenterViewModel.match.removeObserver(observer)
        super.onCleared()
    }

    override fun subscribeData(force: Boolean): Disposable? {
        // Returns null because data arrives only through the observer, so there is no subscription
        // to dispose.
        return null
    }
}
