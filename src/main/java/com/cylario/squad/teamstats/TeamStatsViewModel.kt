/*
 * Drives a team stats screen for the men's squad. On construction it wraps each configured
 * competition as a UI item, selects the first single competition (index 0 if none) and publishes
 * that selection with a fixed tab list. It then loads that competition's player stats into
 * players. Stats rows come from zipping a per-competition player list with the squad list and
 * copying each squad player's image across by playerId. selectCompetition swaps the selected index
 * and reloads; a failed load publishes an empty list.
 */
package com.cylario.squad.teamstats

import androidx.lifecycle.MutableLiveData
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.squad.rankings.CompetitionUI
import com.cylario.squad.rankings.CompetitionsInfo
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import org.koin.core.inject

class TeamStatsViewModel : BaseStateViewModel<List<TeamStatsTab>>() {

    private val drawerMenuRepository: DrawerMenuRepository by inject()

    val openTab = SingleLiveEvent<Int>()

    private val optaRepository: OptaRepository by inject()

    private val configProvider: ConfigProvider by inject()

    /**
     * Property initializers run in declaration order before init, so configProvider must stay
     * declared above this line.
     */
    private val competitions = configProvider.config.getCompetitions(SquadType.MEN)

    val competitionsInfo = MutableLiveData<CompetitionsInfo>()

    val players = MutableLiveData<List<PlayerEntity>>()

    private val playersRepository: KenticoContentRepository by inject()

    init {
        baseDataState.showLoadingScene()
        val competitionsUi = mapCompetitions(competitions)
        // mapCompetitions wraps every entity as SingleCompetitionUi, so this gives 0 for a
        // non-empty list and -1, replaced by 0, for an empty one.
        val selectedIndex = competitionsUi.indexOfFirst { it is CompetitionUI.SingleCompetitionUi }
            .takeIf { it >= 0 } ?: 0
        val competitionInfo = CompetitionsInfo(selectedIndex, competitionsUi)
        competitionsInfo.value = competitionInfo

        baseDataState.showContentScene(TeamStatsTab.values().toList())
        val competition =
            (competitionInfo.competitions.getOrNull(selectedIndex) as? CompetitionUI.SingleCompetitionUi)?.competitionEntity
        // With no competitions, getOrNull(0) is null and players is set to an empty list instead
        // of loading.
        if (competition != null) loadStats(competition) else players.value = listOf()
    }


    /**
     * A getter, so each load reads the team id from the current config.
     */
    private val teamId
        get() = configProvider.config.getHomeTeamId(SquadType.MEN)

    private fun mapCompetitions(
        competitions: List<CompetitionEntity>
    ): List<CompetitionUI> {
        return competitions.map { CompetitionUI.SingleCompetitionUi(it) }
    }

    override fun subscribeData(force: Boolean): Disposable? = null

    private fun loadStats(competition: CompetitionEntity) {
        // zip waits for both lists; an error from either reaches the error callback. Example: a
        // stats row with playerId 7 takes squad player 7's image, or null when no squad entry
        // matches.
        disposable = (
            Singles.zip(
                optaRepository.getPlayersList(competition.id, competition.seasonId, teamId),
                playersRepository.getPlayersList(SquadType.MEN),
            ).observeOnMain().map { (statsList, squadList) ->
                statsList.map { p1 ->
                    p1.copy(
                        playerImage = squadList.firstOrNull { p2 -> p2.playerId == p1.playerId }
                            ?.playerImage
                    )
                }
            }.subscribe(
                { players.value = it },
                { players.value = listOf() }
            )
        )
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }

    fun selectCompetition(position: Int) {
        // When competitionsInfo is null the bound is 0, so every position is rejected.
        if (position < 0 || position >= competitionsInfo.value?.competitions?.size ?: 0) return
        competitionsInfo.value = competitionsInfo.value?.copy(position)
        val competition =
            (competitionsInfo.value?.competitions!![position] as CompetitionUI.SingleCompetitionUi).competitionEntity
        loadStats(competition)
    }
}
