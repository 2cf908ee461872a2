/*
 * Turns the match center's shared standings into list cells for one competition. An observer on
 * the parent view model's standings builds a header cell and one row per team and pushes them as
 * the content scene. It keeps the last list in a local LiveData. Registration happens in init and
 * removal in onCleared, because the observer is not tied to a lifecycle.
 */
package com.cylario.squad.matchcenter.standings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.rankings.standings.cells.StandingsCell
import com.cylario.squad.rankings.standings.cells.StandingsHeaderCell
import com.cylario.squad.rankings.standings.models.StandingHeaderUI
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class MatchCenterStandingsViewModel(
    private val matchCenterViewModel: MatchCenterViewModel,
    private val competitionEntity: CompetitionEntity?)
    : BaseStateViewModel<List<Cell<*>>>() {

    private val configProvider : ConfigProvider by inject()
    /**
     * Read through the provider on each access, so rows use the current config.
     */
    private val config: ConfigEntity get() = configProvider.config

    private val standings = MutableLiveData<List<SoccerStandingsEntity>>()
    /**
     * A null list yields only the header. Example: with two entries and roundId "R1" on the first,
     * the content has three cells with roundName "R1".
     */
    private val observer = Observer<List<SoccerStandingsEntity>?> { standings ->
        this.standings.value = standings
        baseDataState.showContentScene(
            mutableListOf<Cell<*>>().apply {
                this += StandingsHeaderCell(
                    StandingHeaderUI(
                        competitionId = competitionEntity?.id ?: "",
                        roundName = standings?.firstOrNull()?.roundId ?: "",
                        competitionName = competitionEntity?.name ?: "",
                        isCompetitionVisible = false
                    )
                )
                this += standings.orEmpty().map {
                     StandingsCell(
                         StandingsUI(
                             competitionId = competitionEntity?.id ?: "",
                             standingItem = it,
                             isActivated = config.squad.men.teamId == it.team.teamId
                                 || config.squad.women.teamId == it.team.teamId
                                     || config.squad.youth.teamId == it.team.teamId
                         )
                    )
                }
            }
        )
    }

    init {
        // Loading goes first because observeForever delivers any current value at once, and the
        // content scene it shows must not be replaced by loading.
        baseDataState.showLoadingScene()
        matchCenterViewModel.standings.observeForever(observer)
        reloadData()
    }

    override fun onCleared() {
        // Without this the parent's LiveData would keep calling this observer and keep this view
        // model reachable after it is cleared.
        matchCenterViewModel.standings.removeObserver(observer)
        super.onCleared()
    }

    /**
     * No Disposable is returned; content comes only from the observer registered in init.
     */
    override fun subscribeData(force: Boolean): Disposable? = null
}
