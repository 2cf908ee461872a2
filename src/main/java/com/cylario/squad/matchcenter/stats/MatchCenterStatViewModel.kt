/*
 * Turns the shared match LiveData from MatchCenterViewModel into a list of five stat cells for the
 * screen state. The loading scene is set at construction. Each match emission then replaces it: a
 * null match shows the no-data scene, and any other match shows the content scene with freshly
 * built cells. A ViewModel has no lifecycle owner, so it observes with observeForever and must
 * remove the observer in onCleared.
 */
package com.cylario.squad.matchcenter.stats

import androidx.lifecycle.Observer
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.matchcenter.stats.cells.MatchCenterCardsStatCell
import com.cylario.squad.matchcenter.stats.cells.MatchCenterPassesStatCell
import com.cylario.squad.matchcenter.stats.cells.MatchCenterShootingStatCell
import com.cylario.squad.matchcenter.stats.cells.MatchCenterStatCell
import com.cylario.squad.matchcenter.stats.cells.MatchCenterTacklesStatCell
import com.cylario.squad.matchcenter.stats.models.MatchCenterCardsStatUI
import com.cylario.squad.matchcenter.stats.models.MatchCenterPassesStatUI
import com.cylario.squad.matchcenter.stats.models.MatchCenterShootingStatUI
import com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI
import com.cylario.squad.matchcenter.stats.models.MatchCenterTacklesStatUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable

class MatchCenterStatViewModel(
        private val matchCenterViewModel: MatchCenterViewModel
) : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * Every emission rebuilds all five cells from the same MatchItem. The list order sets the
     * order in which the stats appear on screen.
     */
    private val matchObserver = Observer<MatchItem?> {
        if (it == null) {
            baseDataState.showNoDataScene()
        } else {
            val list = listOf(
                    MatchCenterStatCell(MatchCenterStatUI(it)),
                    MatchCenterShootingStatCell(MatchCenterShootingStatUI(it)),
                    MatchCenterPassesStatCell(MatchCenterPassesStatUI(it)),
                    MatchCenterTacklesStatCell(MatchCenterTacklesStatUI(it)),
                    MatchCenterCardsStatCell(MatchCenterCardsStatUI(it))
            )
            baseDataState.showContentScene(list)
        }
    }

    init {
        // Loading must be set before observing. observeForever delivers any value already held at
        // once, and a later loading call would overwrite that content.
        baseDataState.showLoadingScene()
        matchCenterViewModel.match.observeForever(matchObserver)
    }

    /**
     * Returns null because there is no subscription of its own; the observer supplies all data.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    override fun onCleared() {
        super.onCleared()
        // Without removal, the shared view model would keep a reference to this cleared model and
        // keep updating its scenes.
        matchCenterViewModel.match.removeObserver(matchObserver)
    }
}
