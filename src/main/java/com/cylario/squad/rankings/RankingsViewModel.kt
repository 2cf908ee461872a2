/*
 * Holds the state for one squad's rankings screen: the competitions to choose from, the tabs for
 * the chosen one, which tab opens first, and the team's matches. On construction it builds the
 * competition choices, selects the one matching initialCompetition, derives that entry's tabs and
 * starts loading matches. The matches stream repeats every 60 seconds after it completes or fails,
 * and each result updates allMatches and lastFinishedMatchId. selectCompetition moves the
 * selection and rebuilds the tabs from the same competition list read at construction.
 */
package com.cylario.squad.rankings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cylario.core.SquadType
import com.cylario.core.di.ApiQualifiersMapper
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.CompetitionType
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.utils.TypedKeyQualifier
import com.cylario.squad.rankings.calendar.interactors.GetMatchesInteractor
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseViewModel
import org.koin.core.get
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class RankingsViewModel(
        val squadType: SquadType,
        initialTab: MenuType,
        initialCompetition: CompetitionEntity?,
        val teamId: String
) : BaseViewModel() {

    private val drawerMenuRepository: DrawerMenuRepository by inject()
    private val apiQualifiersMapper: ApiQualifiersMapper by inject()
    private val configProvider: ConfigProvider = get()

    /**
     * Read once at construction; loadMatches and createTabs reuse this list rather than calling
     * the config again.
     */
    private val competitions = getConfig().getCompetitions(squadType)

    val competitionsInfo = MutableLiveData<CompetitionsInfo>()
    val tabs = MutableLiveData<List<RankingsTab>>()
    val openTab = SingleLiveEvent<Int>()

    private val autorefreshIntervalInSeconds = 60L

    val allMatches = MutableLiveData<List<MatchItemWithTicketsInfo>>()
    val lastFinishedMatchId = MutableLiveData<String>()

    /**
     * The qualifier name comes from mapping squadType, so each squad type resolves its own
     * interactor binding.
     */
    private val matchesInteractor: GetMatchesInteractor by inject(
            qualifier = TypedKeyQualifier(GetMatchesInteractor::class, apiQualifiersMapper.mapFrom(squadType).name)
    )

    private fun getConfig(): ConfigEntity = configProvider.getConfig()

    init {
        val competitionUis = mapCompetitions(competitions)
        // indexOfFirst gives -1 when initialCompetition is null or not found, which falls back to
        // 0. Example: competitions [A, B] and initial B give UIs [All, A, B] and index 2.
        val selectedIndex = competitionUis
                .indexOfFirst { it is CompetitionUI.SingleCompetitionUi && it.competitionEntity.id == initialCompetition?.id }
                .takeIf { it >= 0 } ?: 0
        val info = CompetitionsInfo(selectedIndex, competitionUis)
        competitionsInfo.value = info
        tabs.value = createTabs(info.competitions[info.selectedCompetition])
        // Index 0 is the calendar and results tab, and index 1 is standings, matching the order
        // createTabs builds.
        openTab.value = when (initialTab) {
            MenuType.CALENDAR_RESULTS -> 0
            else -> 1
        }
        loadMatches()
    }

    fun loadMatches() {
        // Disposes any earlier subscription so that repeated calls do not stack parallel refresh
        // loops.
        disposable?.dispose()
        disposable = matchesInteractor.getMatches(true, teamId, competitions, squadType)
                .observeOnMain()
                .doOnError { Log.i("RankingsViewModel", it.message.toString()) }
                .repeatWhen {
                    // After each successful completion, waits 60 seconds and then resubscribes,
                    // which gives the periodic auto-refresh.
                    it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS)
                }
                .retryWhen {
                    // A failure is logged above and then retried after 60 seconds, so errors
                    // restart the loop instead of ending it.
                    it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS)
                }
                .map { matches ->
                    // the most recent finished match, searched from the end of the list
                    val lastFinished = matches.lastOrNull { matchItemWithTicketsInfo ->
                        matchItemWithTicketsInfo.matchItem.matchStatus == MatchStatus.FINISHED
                    }
                    // Runs after observeOnMain, so LiveData is set directly. The value is null
                    // when no match has finished yet.
                    lastFinishedMatchId.value = lastFinished?.matchItem?.matchId
                    allMatches.value = matches
                }
                .subscribe({}, {})
    }

    private fun mapCompetitions(competitionList: List<CompetitionEntity>): List<CompetitionUI> {
        val competitionUis = mutableListOf<CompetitionUI>()
        // The combined entry is added only for two or more competitions, so with a single
        // competition, index 0 is that competition itself.
        if (competitionList.size > 1) {
            competitionUis.add(CompetitionUI.AllCompetitionsUI())
        }
        competitionUis.addAll(competitionList.map {
            CompetitionUI.SingleCompetitionUi(it)
        })
        return competitionUis
    }

    fun selectCompetition(position: Int) {
        // Out-of-range positions, or a missing competitionsInfo, leave both the selection and the
        // tabs unchanged.
        if (position >= 0 && position < competitionsInfo.value?.competitions?.size ?: 0) {
            competitionsInfo.value = competitionsInfo.value?.copy(selectedCompetition = position)
            competitionsInfo.value?.competitions?.let {
                createTabs(it[position])?.let { tabList ->
                    tabs.value = tabList
                }
            }
        }
    }

    private fun createTabs(competitionUI: CompetitionUI): List<RankingsTab> {
        return when (competitionUI) {
            is CompetitionUI.AllCompetitionsUI -> {
                // Cups and qualifier-mode competitions are left out of the combined standings,
                // following the same rule as the single-competition branch below.
                val standingCompetitions = competitions.filter {
                    it.type != CompetitionType.CUP && !it.isQualifiersMode
                }
                listOf(
                        RankingsTab(RankingsTab.Type.CALENDAR_AND_RESULTS, competitions),
                        RankingsTab(RankingsTab.Type.STANDINGS, standingCompetitions)
                )
            }
            is CompetitionUI.SingleCompetitionUi -> {
                with(competitionUI.competitionEntity) {
                    // Example: a cup, or a competition in qualifiers mode, gets only the calendar
                    // and results tab.
                    if (type != CompetitionType.CUP && !isQualifiersMode)
                        listOf(
                                RankingsTab(RankingsTab.Type.CALENDAR_AND_RESULTS, listOf(this)),
                                RankingsTab(RankingsTab.Type.STANDINGS, listOf(this))
                        )
                    else
                        listOf(
                                RankingsTab(RankingsTab.Type.CALENDAR_AND_RESULTS, listOf(this))
                        )
                }
            }
        }
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }
}
