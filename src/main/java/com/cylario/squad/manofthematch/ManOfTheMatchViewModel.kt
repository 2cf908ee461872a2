/*
 * Builds the man-of-the-match screen for one match id. It zips three requests: the match detail,
 * the candidate list and the user's vote. The candidates become clickable cells posted to players,
 * and the match is mapped into the screen content. The same pipeline repeats and retries after a
 * fixed delay. Taps reach the UI once through onClicked, and a successful vote sets isVoted and
 * forces a reload.
 */
package com.cylario.squad.manofthematch

import androidx.lifecycle.MutableLiveData

import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.squad.manofthematch.cell.ManOfMatchPlayerCell
import com.cylario.squad.manofthematch.cell.ManOfMatchPlayerVoitedCell
import com.cylario.squad.manofthematch.mapper.ManOfTheMatchMapper
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi
import com.cylario.squad.manofthematch.models.ManOfMatchUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import org.koin.core.inject

class ManOfTheMatchViewModel(val matchId: String) : BaseStateViewModel<ManOfMatchUi>() {

    private val optaRepository: OptaRepository by inject()
    private val matchMapper: ManOfTheMatchMapper by inject()
    private val manOfMatchRepository: ManOfMatchRepository by inject()
    /**
     * Used as the delay by both repeatWhen and retryWhen, so a success or a failure each waits 30
     * seconds before the next request.
     */
    private val autorefreshIntervalInSeconds = 30L
    val players = MutableLiveData<List<Cell<*>>>()


    /**
     * Emits the item of the tapped cell; both cell types post to it.
     */
    val onClicked = SingleLiveEvent<ManOfMatchPlayerUi>()
    /**
     * Written on every mapped candidate from the server's vote state, and set to true directly
     * after a successful vote.
     */
    val isVoted = MutableLiveData<Boolean>()

    // Reloads the match, the candidates and the vote state every autorefreshIntervalInSeconds, also after errors
    override fun subscribeData(force: Boolean) =
        Observables.zip(
            optaRepository.getMatchDetail(matchId).toObservable(),
            manOfMatchRepository.getPlayers(matchId).toObservable(),
            manOfMatchRepository.isVoted(matchId).toObservable()

        )
            .observeOnMain()
            .doOnError { baseDataState.handleError() }
            .repeatWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .retryWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .doOnSubscribe { baseDataState.showLoadingScene() }
            .observeOnMain()
            .doOnError { baseDataState.handleError() }
            .doOnSubscribe { baseDataState.showLoadingScene() }
            .map { (match, playersList, isVoted) ->
                if (playersList.isPresent) {
                    // Runs only when a candidate list is present; otherwise players keeps its
                    // previous value, while an empty list clears it.
                    val mapper = playersList.get().players.map { playerUi ->
                        val player = getPlayer(playerUi.providerId, match)
                        ManOfMatchPlayerUi(
                            matchId = match.matchId,
                            player = playerUi,
                            matchPlayer = player,
                            // The vote is stored under the candidate's provider id.
                            isVoted = isVoted.playerId == playerUi.providerId
                        )
                    }.map { ui ->
                        this.isVoted.value = isVoted.isVoted
                        // The vote flag applies to the whole match, so every cell in one load is
                        // the same type; only the ui's own isVoted marks which candidate was
                        // chosen.
                        if (isVoted.isVoted) ManOfMatchPlayerVoitedCell(ui.copy()) {
                            onClicked.value = it.item
                        } else ManOfMatchPlayerCell(ui.copy()) {
                            onClicked.value = it.item
                        }
                    }
                    players.value = mapper
                }

                // The match is passed on whether or not candidates were present, so the screen
                // content is always refreshed.
                match
            }

            .map { matchMapper.mapFrom(it) }
            .subscribe(
                { baseDataState.showContentScene(it) }, {
                    baseDataState.handleError()
                }
            )

    /**
     * Searches the home team before the away team and takes the first player whose playerId
     * appears inside providerId, e.g. providerId "p42" matches playerId "42". Returns null for a
     * null match or no hit.
     */
    private fun getPlayer(
        providerId: String,
        match: MatchItem?
    ): PlayerItem? =
        match?.homeTeam?.players?.firstOrNull { providerId.contains(it.playerId) } ?: match?.awayTeam?.players?.firstOrNull { providerId.contains(it.playerId) }

    /**
     * Applies the same containment match to player entities and yields the medium image, or null
     * if the player or image is absent.
     */
    private fun getImage(
        providerId: String,
        list: List<PlayerEntity>
    ): String? =
        list.firstOrNull { providerId.contains(it.playerId) }?.playerImage?.medium

    init {
        // The loading scene is shown before the first load starts.
        baseDataState.showLoadingScene()
        firstLoad()
    }


    /**
     * Only a successful vote marks the screen as voted and forces a reload, which replaces the
     * refresh loop; a failed vote leaves the state unchanged.
     */
    fun vote(motmId: String, matchId: String, playerId: String) {
        // The vote result is only observed here; nothing else is kept from it.
        manOfMatchRepository.vote(motmId, matchId, playerId)
            .observeOnMain()
            .subscribe({
                isVoted.value = true
                loadData(true)
            }, {})
    }
}
