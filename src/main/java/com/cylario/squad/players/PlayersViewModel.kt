/*
 * Loads a squad's players and the fixed tab list for the players screen. On creation it publishes
 * five tabs, switches the base state to loading and starts the first load. subscribeData fetches
 * the player list for the squad type and pairs each player with a placeholder drawable chosen by
 * squad and position. It then delivers the result to baseDataState on the main thread. The
 * repositories are injected through Koin.
 */
package com.cylario.squad.players

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cylario.core.SquadType
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.R
import com.cylario.squad.players.SquadPositionsTab.*
import com.cylario.squad.players.list.models.PlayerItemUI
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlayersViewModel(private val squadType: SquadType) : BaseStateViewModel<List<PlayerItemUI>>(), KoinComponent {
    private val drawerMenuRepository: DrawerMenuRepository by inject()
    private val playersRepository: KenticoContentRepository by inject()

    // player tabs
    private val _playerTabs = MutableLiveData<List<SquadPositionsTab>>()

    /**
     * The base state's content data, read-only.
     */
    val players: LiveData<List<PlayerItemUI>> = baseDataState.contentData
    val playerTabs: LiveData<List<SquadPositionsTab>> = _playerTabs

    init {
        // This order sets the pager page order (DEFENDERS before MIDFIELDERS), which differs from
        // the enum's declaration order.
        _playerTabs.value = listOf(ALL, GOALKEEPERS, DEFENDERS, MIDFIELDERS, FORWARDS)
        baseDataState.showLoadingScene()
        firstLoad()
    }

    /**
     * force is passed straight through to subscribeState.
     */
    override fun subscribeData(force: Boolean): Disposable
            = playersRepository.getPlayersList(squadType)
        .map { players -> players.map { PlayerItemUI(it, getPlaceholder(it)) } }
        .observeOnMain()
        .subscribeState(baseDataState, force)

    fun drawerClick() = drawerMenuRepository.openDrawer()

    fun refreshData() {
        // Passes false as the force flag.
        loadData(false)
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun getPlaceholder(player: PlayerEntity) = when (squadType) {
        SquadType.WOMEN -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.women_placeholder_medium_goalkeeper else R.drawable.women_placeholder_medium
        SquadType.YOUTH -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.player_placeholder_medium_goalkeeper else R.drawable.player_placeholder_medium
        else -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.player_placeholder_medium_goalkeeper else R.drawable.player_placeholder_medium
    }
}
