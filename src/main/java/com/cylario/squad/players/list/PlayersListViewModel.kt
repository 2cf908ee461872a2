/*
 * Turns the parent PlayersViewModel's player list into recycler cells for a chosen set of
 * positions. The observer registered at construction rebuilds the content on every parent update.
 * Refresh requests go to the parent, and clicks on player cells are published through onClicked.
 */
package com.cylario.squad.players.list

import androidx.lifecycle.Observer
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.players.PlayersViewModel
import com.cylario.squad.players.list.cells.PlayerItemCell
import com.cylario.squad.players.list.cells.PlayersPositionCell
import com.cylario.squad.players.list.models.PlayerItemUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class PlayersListViewModel constructor(
    private val playersViewModel: PlayersViewModel,
    internal val playerPositions: List<PlayerPosition>
) : BaseStateViewModel<List<Cell<*>>>() {

    val onClicked = SingleLiveEvent<ClickItem<PlayerItemUI>>()
    /**
     * Resolved lazily through Koin on first use.
     */
    internal val playersPositionUiMapper: PlayersPositionUiMapper by inject()

    private val observer = Observer<List<PlayerItemUI>> {
        // Headers appear only when several positions are listed. With just DEFENDER the cells are
        // players alone, and with DEFENDER and FORWARD each group gets a header.
        val hasTitles = playerPositions.size > 1

        // A null player list yields no rows.
        baseDataState.showContentScene(
            it?.filter { player ->
                playerPositions.contains(player.playerPosition)
            }?.groupBy { playerUi ->
                playerUi.playerPosition
            }?.toSortedMap(comparator = { o1, o2 ->
                when {
                    // Groups come in ascending order value, so a position with order 1 is listed
                    // before one with order 3.
                    o1.order > o2.order -> 1
                    o1.order < o2.order -> -1
                    else -> 0
                }
            })?.flatMap { entry ->
                val list = mutableListOf<Cell<*>>()

                if (hasTitles) {
                    list.add(
                        PlayersPositionCell(
                            playersPositionUiMapper.mapFrom(
                                entry.key
                            )
                        )
                    )
                }

                // Players are sorted by last name within a group, and each cell's click callback
                // publishes the clicked item to onClicked.
                list.addAll(entry.value.sortedBy { ui -> ui.lastName }
                    .map { player ->
                        PlayerItemCell(player.copy()) { onClicked.value = it }
                    })
                list
            }.orEmpty())
    }

    init {
        // observeForever is not bound to any lifecycle, so only the removal in onCleared stops the
        // updates.
        playersViewModel.baseDataState.contentData.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        playersViewModel.baseDataState.contentData.removeObserver(observer)
    }

    /**
     * Returns null because no subscription is held here, and the refreshed list arrives later
     * through the observer.
     */
    override fun subscribeData(force: Boolean): Disposable? {
        baseDataState.showRefresh()
        playersViewModel.refreshData()
        return null
    }
}
