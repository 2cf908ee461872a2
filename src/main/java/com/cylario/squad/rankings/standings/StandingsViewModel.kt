/*
 * Loads standings for every given competition, turns them into header and row cells for a list
 * screen, and reloads them on a fixed interval. The init block shows the loading scene before
 * calling firstLoad. subscribeData runs one standings request per competition, zips the results,
 * maps them to cells and publishes them through the base state. The club's own row is found by
 * comparing team ids with the config; its scroll index is kept in positionToScroll and sent
 * through scrollToPosition after each content update.
 */
package com.cylario.squad.rankings.standings

import androidx.lifecycle.MutableLiveData
import com.cylario.core.SquadType
import com.cylario.core.di.ApiQualifiersMapper
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.utils.TypedKeyQualifier
import com.cylario.squad.rankings.standings.cells.StandingsCell
import com.cylario.squad.rankings.standings.cells.StandingsHeaderCell
import com.cylario.squad.rankings.standings.interactors.StandingsInteractor
import com.cylario.squad.rankings.standings.models.StandingHeaderUI
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.inject
import java.util.concurrent.TimeUnit

/**
 * The competitions list sets how many requests are zipped and the order of their cells; if it is
 * empty, the RxJava zip signals an error, which the retry turns into a new attempt every interval.
 */
class StandingsViewModel(
    private val teamId: String,
    private val competitions: List<CompetitionEntity>,
    squadType: SquadType
) : BaseStateViewModel<List<Cell<*>>>() {

    private val configProvider by inject<ConfigProvider>()

    private val apiQualifiersMapper by inject<ApiQualifiersMapper>()

    /**
     * Both delegates are lazy, so the mapper is resolved when the interactor is first used; squad
     * types that map to the same name get the same interactor.
     */
    private val standingsInteractor by inject<StandingsInteractor>(
        TypedKeyQualifier(
            StandingsInteractor::class,
            apiQualifiersMapper.mapFrom(squadType).name
        )
    )
    /**
     * Read from the provider on every access, so each mapping pass checks rows against the current
     * squad team ids.
     */
    private val config: ConfigEntity
        get() = configProvider.config
    /**
     * Used both as the pause between refreshes and as the wait before a retry.
     */
    private val autorefreshIntervalInSeconds: Long = 60
    /**
     * Null until the first row of the club is found.
     */
    private val positionToScroll = MutableLiveData<Int>()
    val scrollToPosition = SingleLiveEvent<Int>()

    init {
        baseDataState.showLoadingScene()
        firstLoad()
    }

    /**
     * After a successful load the stream completes, and repeatWhen subscribes again 60 seconds
     * later, so every request runs again; retryWhen does the same after an error.
     */
    override fun subscribeData(force: Boolean): Disposable =
        Single.zip(
            competitions.map { competition ->
                standingsInteractor.getStandings(
                    competition.id,
                    competition.seasonId,
                    teamId
                ).onErrorReturn {
                    // A failing competition is shown as empty instead of failing the whole list
                    SoccerStandingStageEntity("", "", emptyList())
                }.map {
                    // Zip keeps the order of the sources, so cells follow the order of the
                    // competitions.
                    competition to it
                }
            }
        ) { it.asList() as List<Pair<CompetitionEntity, SoccerStandingStageEntity>> }.observeOnMain()
            .doOnError { baseDataState.handleError() }
            // Reload periodically, and retry after the same delay on errors
            .repeatWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .retryWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .map { response ->
                val result = mutableListOf<Cell<*>>()
                // Every header gets this flag, so a lone competition is shown with false and
                // several with true.
                val multipleComeptitions = response.size > 1
                response.forEach {
                    // A single group with at least one row gets one header named after the
                    // competition, for example one group of 20 rows. With two groups this is
                    // skipped, and the loop below adds one header per group.
                    if ((!it.second.groups.firstOrNull()?.standings.isNullOrEmpty()
                            && it.second.groups.size <= 1
                        )
                    ) {
                        result.add(
                            StandingsHeaderCell(
                                StandingHeaderUI(
                                    it.first.id,
                                    it.second.groups.firstOrNull()?.standings?.firstOrNull()?.roundId
                                        ?: "",
                                    it.first.name,
                                    multipleComeptitions
                                )
                            )
                        )
                    }
                    it.second.groups.forEachIndexed { index, group ->
                        if (it.second.groups.size > 1) {
                            result.add(
                                StandingsHeaderCell(
                                    StandingHeaderUI(
                                        group.id,
                                        group.standings.firstOrNull()?.roundId ?: "",
                                        "${it.first.name} - ${group.name ?: ""}",
                                        true
                                    )
                                )
                            )
                        }
                        result += group.standings.mapIndexed { i, statistic ->
                            val isCurrentTeam = config.squad.men.teamId == statistic.team.teamId
                                    || config.squad.women.teamId == statistic.team.teamId
                                    || config.squad.youth.teamId == statistic.team.teamId

                            // The scroll target is set only once, for the first matching row, and
                            // never cleared. Later auto-refreshes keep scrolling to that same
                            // position. The rows of this group are appended after the mapping, so
                            // the row's place in the list is the cells already there (headers,
                            // earlier groups and competitions) plus its index in the group; the
                            // list scrolls to the cell before it, which the sticky header covers,
                            // so that the club's row shows right under the header.
                            if (isCurrentTeam && positionToScroll.value == null) {
                                // Example: with one header already in the list and the club at
                                // index 3 of its group, its row lands at 1 + 3 = 4 and the target
                                // is 3. With no cells yet and the club first in its group, this
                                // gives -1.
                                positionToScroll.value = result.size + i - 1
                            }
                            StandingsCell(
                                StandingsUI(
                                    it.first.id,
                                    statistic,
                                    isCurrentTeam
                                )
                            )
                        }
                    }
                }
                // Copies the builder into a read-only list before it is handed to the view.
                return@map result.toList()
            }
            .observeOnMain()
            .subscribe({
                baseDataState.showContentScene(it)
                // Sent after the content is shown, so the view can scroll within the list it just
                // received; it stays null if no row matched the club.
                scrollToPosition.value = positionToScroll.value
            }, {
                baseDataState.handleError()
            })
}
