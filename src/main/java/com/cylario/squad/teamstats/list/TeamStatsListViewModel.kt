/*
 * Builds a ranked list of player cells for one statistic tab from the players exposed by the
 * shared TeamStatsViewModel. The view model subscribes to that players stream when it is created
 * and unsubscribes in onCleared, and each emission sorts the players by the selected tab's value
 * and pushes the resulting cells as content. subscribeData loads nothing itself and only shows the
 * refresh state, because data arrives solely through the observer.
 */
package com.cylario.squad.teamstats.list

import androidx.lifecycle.Observer
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.squad.teamstats.TeamStatsTab
import com.cylario.squad.teamstats.TeamStatsViewModel
import com.cylario.squad.teamstats.list.cell.PlayerStatItemCell
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable

/**
 * The stat tab is fixed at construction, so one instance always ranks by the same statistic, and
 * it shares the players source with the parent view model.
 */
class TeamStatsListViewModel(
    private val teamStatsViewModel: TeamStatsViewModel,
    private val stat: TeamStatsTab
) : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * Each emission rebuilds the whole list. A null or empty emission yields no cells.
     */
    private val observer = Observer<List<PlayerEntity>> {
        // The when is used as a value, so it must cover every TeamStatsTab, and adding a tab fails
        // to compile until a branch is written here.
        val list = when (stat) {
            // Players whose statistic is null sort after every non-null value yet display as "0".
            // The sort is stable, so tied players keep their incoming order. Rank is index + 1, so
            // ties still get distinct positions. Example: goals [3, null, 5] give 5 at position 1,
            // 3 at position 2, and the null player at position 3 showing "0".
            TeamStatsTab.GOALS ->
                it?.sortedByDescending { actor -> actor.playerStat?.goals?.goalsTotal }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.goals?.goalsTotal ?: 0).toString()
                        ))
                    }
            TeamStatsTab.ASSISTS ->
                it?.sortedByDescending { actor -> actor.playerStat?.assists }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.assists ?: 0).toString()
                        ))
                    }
            TeamStatsTab.DUELS ->
                it?.sortedByDescending { actor -> actor.playerStat?.duelsWon }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.duelsWon ?: 0).toString()
                        ))
                    }
            TeamStatsTab.TACKLES ->
                it?.sortedByDescending { actor -> actor.playerStat?.tacklesWon }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.tacklesWon ?: 0).toString()
                        ))
                    }
            TeamStatsTab.TIMEPLAYED ->
                it?.sortedByDescending { actor -> actor.playerStat?.timePlayed }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.timePlayed ?: 0).toString()
                        ))
                    }
            TeamStatsTab.SHOTS ->
                it?.sortedByDescending { actor -> actor.playerStat?.shots?.shotsTotal }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.shots?.shotsTotal ?: 0).toString()
                        ))
                    }
            // The ranking key is the successful-passes count, not total passes.
            TeamStatsTab.PASSES ->
                it?.sortedByDescending { actor -> actor.playerStat?.passes?.passesSuccessfull }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.passes?.passesSuccessfull ?: 0).toString()
                        ))
                    }
            TeamStatsTab.TOUCHES ->
                it?.sortedByDescending { actor -> actor.playerStat?.touches }
                    ?.mapIndexed { index, actor ->
                        PlayerStatItemCell(PlayerStatItemUI(
                            player = actor.copy(),
                            position = (index + 1).toString(),
                            value = (actor.playerStat?.touches ?: 0).toString()
                        ))
                    }
        }
        // A null emission leaves list null, and orEmpty turns it into an empty content scene
        // rather than an error or loading state.
        baseDataState.showContentScene(list.orEmpty())
    }

    init {
        // observeForever is not tied to any lifecycle, so the players source keeps this observer,
        // and this view model, alive until the observer is explicitly removed.
        teamStatsViewModel.players.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Removal works only because the observer is a single stored instance, the same one that
        // was registered in init.
        teamStatsViewModel.players.removeObserver(observer)
    }

    override fun subscribeData(force: Boolean): Disposable? {
        // Returning null means there is no subscription to dispose. A forced refresh does not
        // reload players here, and content changes only on the next players emission.
        baseDataState.showRefresh()
        // content is delivered by the players observer
        return null
    }
}
