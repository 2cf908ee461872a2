/*
 * Drives a player detail screen: on creation it shows a loading scene and requests the player,
 * then maps the merged entity into a header UI model with a placeholder image chosen by squad and
 * position. The last loaded entity is also stored in `player`, which the jersey button reads for
 * the analytics name and the store URL it opens in a web view. A forced reload passes false as the
 * interactor's memory-cache flag.
 */
package com.cylario.squad.players.details.common

import androidx.lifecycle.MutableLiveData
import com.cylario.core.SquadType
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.R
import com.cylario.squad.players.details.common.interactors.GetPlayerDetailsInteractor
import com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.utils.extensions.subscribeState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import org.koin.core.get
import org.koin.core.inject

class PlayerDetailsViewModel(
    private val playerId: String,
    private val squadType: SquadType
) : BaseStateViewModel<PlayerHeaderDetailsUI>() {

    private val profileRepository: ProfileRepository = get()
    private val playerInteractor: GetPlayerDetailsInteractor by inject()

    /**
     * Holds the latest loaded entity; stays null until the first load succeeds.
     */
    val player = MutableLiveData<PlayerEntity>()

    init {
        baseDataState.showLoadingScene()
        // Passing false means the first load lets the interactor use its memory cache, since
        // subscribeData passes the negation as useMemoryCache.
        loadData(false)
    }

    override fun subscribeData(force: Boolean): Disposable =
        playerInteractor.getPlayerDetails(playerId, !force, squadType)
            .observeOnMain()
            .map {
                // Assigned after observeOnMain, so the LiveData value is set on the main thread,
                // before the header state is published.
                player.value = it
                PlayerHeaderDetailsUI(
                    it,
                    getPlaceholder(it),
                    squadType
                )
            }.subscribeState(baseDataState, force)

    fun onJerseyButtonClick() {
        // If tapped before any load succeeds, player.value is null and both the tracked name and
        // the store URL fall back to empty strings.
        analytics.trackPlayerStore(player.value?.systemName ?: "")
        val url = profileRepository.formatUrl(player.value?.storeUrl.orEmpty())
        navigate(NavigationCommand.To(R.id.webViewFragment, WebViewFragmentArgs(url).toBundle()))
    }

    /**
     * Women get the women drawables, while YOUTH and every other squad share the player drawables;
     * for example, a YOUTH goalkeeper gets player_placeholder_large_goalkeeper.
     */
    private fun getPlaceholder(player: PlayerEntity) =
        when (squadType) {
            SquadType.WOMEN -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.women_placeholder_large_goalkeeper
            else R.drawable.women_placeholder_large
            SquadType.YOUTH -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.player_placeholder_large_goalkeeper
            else R.drawable.player_placeholder_large
            else -> if (player.positionType == PlayerPosition.GOALKEEPER) R.drawable.player_placeholder_large_goalkeeper
            else R.drawable.player_placeholder_large
        }

}
