/*
 * Builds the match info cells for the match exposed by a shared MatchCenterViewModel. An observer
 * is registered at construction and removed in onCleared. It stores each emitted match in
 * matchDetails and calls reloadData. subscribeData fetches stadium locations and picks the one
 * whose venueId equals the stored match's. It then passes both to the mapper and shows the result
 * as content.
 */
package com.cylario.squad.matchcenter.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.disposables.Disposable

import org.koin.core.KoinComponent
import org.koin.core.inject

class MatchCenterInfoViewModel(private val matchCenterViewModel: MatchCenterViewModel) :
    BaseStateViewModel<List<Cell<*>>>(), KoinComponent {

    private val mapper: MatchCenterInfoMapper by inject()
    private val matchDetails: MutableLiveData<MatchItem> = MutableLiveData()
    private val kenticoContentRepository: KenticoContentRepository by inject()
    private val observer = Observer<MatchItem> { matchItem ->
        matchDetails.value = matchItem
        reloadData()
    }

    init {
        baseDataState.showLoadingScene()
        matchCenterViewModel.match.observeForever(observer)
    }

    override fun subscribeData(force: Boolean): Disposable {
        return kenticoContentRepository.getStadiumsLocations()
            .observeOnMain()
            .onErrorReturn { listOf() }
            .subscribe { stadiumLocations ->
                val stadium = stadiumLocations.find { stadium ->
                    stadium.venueId == matchDetails.value?.venueId
                }
                val result = mapper.mapFrom(matchDetails.value, stadium)
                baseDataState.showContentScene(result)
            }
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so without this removal the shared view model
        // would keep holding this one.
        matchCenterViewModel.match.removeObserver(observer)
        super.onCleared()
    }
}
