/*
 * Builds the statistic cells for a player's stats tab from the player published by the shared
 * PlayerDetailsViewModel. The constructor observes that LiveData forever; each emission stores the
 * player and calls the base class's firstLoad, and onCleared removes the observer. subscribeData
 * assembles cells in a fixed order: a matches/minutes cell, a block chosen by position, then a
 * cards cell, and hands them to baseDataState through subscribeState.
 */
package com.cylario.squad.players.details.stats

import androidx.lifecycle.Observer
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.core.utils.ResourceProvider
import com.cylario.squad.R
import com.cylario.squad.players.details.common.PlayerDetailsViewModel
import com.cylario.squad.players.details.stats.cells.PlayerDetailsAttackCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsAttackShortStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsCardsStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsCommonStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsDefenceCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsDefenceShortStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsGoalkeeperStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsPassesStatCell
import com.cylario.squad.players.details.stats.models.PlayerDetailsAttackStatUI
import com.cylario.squad.players.details.stats.models.PlayerDetailsCardsUI
import com.cylario.squad.players.details.stats.models.PlayerDetailsCommonStatUI
import com.cylario.squad.players.details.stats.models.PlayerDetailsDefenceStatUI
import com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI
import com.cylario.squad.players.details.stats.models.PlayerDetailsPassesUI
import com.cylario.squad.utils.concatWithTextSize
import com.cylario.squad.utils.getAsInt
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

open class PlayerStatViewModel(
    private val playerDetailsViewModel: PlayerDetailsViewModel
) : BaseStateViewModel<List<Cell<*>>>(),
    KoinComponent {

    /**
     * Koin's inject resolves lazily, on the first string lookup.
     */
    private val resourceProvider by inject<ResourceProvider>()
    /**
     * Null until the parent emits a player; subscribeData reads it only through safe calls.
     */
    private var player: PlayerEntity? = null
    /**
     * The field is assigned before firstLoad because subscribeData reads it instead of taking the
     * player as an argument.
     */
    private val playerObserver = Observer<PlayerEntity> {
        player = it
        firstLoad()
    }

    init {
        // This runs after the fields are initialized, which matters because observeForever can
        // call the observer right away with a value already held; with no lifecycle owner, the
        // subscription lasts until onCleared.
        playerDetailsViewModel.player.observeForever(playerObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal the parent's LiveData would keep a reference to this cleared view
        // model.
        playerDetailsViewModel.player.removeObserver(playerObserver)
    }

    /**
     * Builds the cells synchronously from the current player; a null player still yields the
     * common and cards cells with no position block.
     */
    override fun subscribeData(forceLoad: Boolean): Disposable {
        val position = player?.positionType
        val playerStat = player?.playerStat
        val teamStat = player?.teamStat
        val cells = mutableListOf<Cell<*>>()
        // label1 pairs player and team match counts, e.g. 12 and 20 give "12" and "/20", joined by
        // concatWithTextSize with 24sp converted to pixels; label3 appends ’ to minutes played.
        cells += PlayerDetailsCommonStatCell(
            PlayerDetailsCommonStatUI(
                label1 = concatWithTextSize(
                    playerStat?.matches.getAsInt().toString(),
                    "/${teamStat?.matches.getAsInt()}", 24.spToPx()
                ),
                label2 = resourceProvider.getString(R.string.squad_details_matches_played),
                label3 = playerStat?.timePlayed.getAsInt().toString() + '’',
                label4 = resourceProvider.getString(R.string.squad_details_minutes_played)
            )
        )
        // A null position or any other PlayerPosition value falls to else, adding nothing between
        // the common and cards cells.
        cells += when (position) {
            PlayerPosition.GOALKEEPER -> getGoalkeeperCells(playerStat)
            PlayerPosition.FORWARD -> getForwardCells(playerStat)
            PlayerPosition.MIDFIELDER -> getMidfielderCells(playerStat)
            PlayerPosition.DEFENDER -> getDefenderCells(playerStat)
            else -> listOf()
        }
        cells += PlayerDetailsCardsStatCell(PlayerDetailsCardsUI(playerStat))
        // toList emits a copy separate from the mutable builder list; forceLoad is passed through
        // to subscribeState.
        return Single.just(cells.toList())
            .observeOnMain()
            .subscribeState(baseDataState, forceLoad)
    }

    /**
     * Forward block: full attack cell, passes, then duels won with successful dribbles.
     */
    private fun getForwardCells(playerStat: PlayerStatEntity?): List<Cell<*>> = listOf(
        PlayerDetailsAttackCell(PlayerDetailsAttackStatUI(playerStat)),
        PlayerDetailsPassesStatCell(PlayerDetailsPassesUI(playerStat)),
        PlayerDetailsCommonStatCell(
            PlayerDetailsCommonStatUI(
                label1 = playerStat?.duelsWon.getAsInt().toString(),
                label2 = resourceProvider.getString(R.string.squad_details_duels_won),
                label3 = playerStat?.successDribbles.getAsInt().toString(),
                label4 = resourceProvider.getString(R.string.squad_details_success_dribbles)
            )
        )
    )

    /**
     * Goalkeeper block's duels and launches cell is identical to the defender block's.
     */
    private fun getGoalkeeperCells(playerStat: PlayerStatEntity?): List<Cell<*>> = listOf(
        PlayerDetailsGoalkeeperStatCell(PlayerDetailsGoalkeeperStatUI(playerStat)),
        PlayerDetailsPassesStatCell(PlayerDetailsPassesUI(playerStat)),
        PlayerDetailsCommonStatCell(
            PlayerDetailsCommonStatUI(
                label1 = playerStat?.duelsWon.getAsInt().toString(),
                label2 = resourceProvider.getString(R.string.squad_details_duels_won),
                label3 = playerStat?.successLaunches.getAsInt().toString(),
                label4 = resourceProvider.getString(R.string.squad_details_success_launches)
            )
        )
    )

    private fun getDefenderCells(playerStat: PlayerStatEntity?): List<Cell<*>> = listOf(
        PlayerDetailsDefenceCell(PlayerDetailsDefenceStatUI(playerStat)),
        PlayerDetailsPassesStatCell(PlayerDetailsPassesUI(playerStat)),
        PlayerDetailsCommonStatCell(
            PlayerDetailsCommonStatUI(
                label1 = playerStat?.duelsWon.getAsInt().toString(),
                label2 = resourceProvider.getString(R.string.squad_details_duels_won),
                label3 = playerStat?.successLaunches.getAsInt().toString(),
                label4 = resourceProvider.getString(R.string.squad_details_success_launches)
            )
        )
    )

    /**
     * Midfielder block leads with passes, pairs duels won with successful crosses and corners,
     * then adds short attack and defence cells.
     */
    private fun getMidfielderCells(playerStat: PlayerStatEntity?): List<Cell<*>> = listOf(
        PlayerDetailsPassesStatCell(PlayerDetailsPassesUI(playerStat)),
        PlayerDetailsCommonStatCell(
            PlayerDetailsCommonStatUI(
                label1 = playerStat?.duelsWon.getAsInt().toString(),
                label2 = resourceProvider.getString(R.string.squad_details_duels_won),
                label3 = playerStat?.successCrossesAndCorners.getAsInt().toString(),
                label4 = resourceProvider.getString(R.string.squad_details_success_crosses)
            )
        ),
        PlayerDetailsAttackShortStatCell(PlayerDetailsAttackStatUI(playerStat)),
        PlayerDetailsDefenceShortStatCell(PlayerDetailsDefenceStatUI(playerStat))
    )
}
