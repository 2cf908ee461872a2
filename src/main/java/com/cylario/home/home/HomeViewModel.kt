/*
 * Keeps a paged feed. subscribeData resets the paging state and loads the start page, and
 * loadNextPage appends one page at a time. Each emission is stored in pages, after which the whole
 * list is re-mapped into cells and pushed as the content scene. loadingPage and isLastPage let
 * only one page load at once and stop paging at the first empty or failing later page. Every
 * rebuild re-attaches click listeners, which route to navigation commands, web pages, or
 * SingleLiveEvents the screen observes. Login changes are watched by an observer registered at
 * construction and removed in onCleared.
 */
package com.cylario.home.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Observer
import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import com.cylario.core.analytics.TicketSource
import com.cylario.core.radio.TrackEntity
import com.cylario.core.radio.competitionId
import com.cylario.core.radio.matchDate
import com.cylario.core.radio.matchId
import com.cylario.core.radio.matchTitle
import com.cylario.core.radio.seasonId
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.matchcenter.MatchCenterArgs
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab
import com.cylario.core.utils.WebUtils
import com.cylario.home.MainActivityViewModel
import com.cylario.home.R
import com.cylario.home.home.cells.CellBottomArrowable
import com.cylario.home.home.cells.HomeMatchCell
import com.cylario.home.home.cells.HomeMatchboxCell
import com.cylario.home.home.cells.HomePreMatchCell
import com.cylario.home.home.interactors.HomeInteractor
import com.cylario.home.home.models.HomeMatchBoxUi
import com.cylario.home.home.models.HomeUiMapper
import com.cylario.home.menu.DrawerMenuViewModel
import com.cylario.squad.manofthematch.ManOfTheMatchFragmentArgs
import com.cylario.squad.matchcenter.flow.MatchCenterFragmentArgs
import com.cylario.squad.players.details.common.PlayerDetailsFragmentArgs
import com.cylario.squad.rankings.calendar.TicketsActionState
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.inject
import org.koin.core.qualifier.named
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home feed: pages of the CMS feed through HomeInteractor (the first page with the match header,
 * the match box and the standings), mapped to cells by HomeUiMapper, and every tap of the feed turned
 * into a navigation, a web page or an event HomeFragment shows. Built by HomeFragment's factory with
 * the drawer's and the activity's view models.
 */
class HomeViewModel(
    private val drawerMenuViewModel: DrawerMenuViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseStateViewModel<List<Cell<*>>>(), LifecycleObserver {

    private val homeInteractor: HomeInteractor by inject()
    private val homeUiMapper: HomeUiMapper by inject()
    private val configProvider: ConfigProvider by inject()
    private val settingsRepository: SettingsRepository by inject()
    private val drawerMenuRepository: DrawerMenuRepository by inject()
    private val webUtils: WebUtils by inject()
    /**
     * The page number the feed starts at; later pages count up from it.
     */
    private val startPage: Int by inject(named("home_start_page"))
    val profileRepository: ProfileRepository by inject()
    val ticketsActionState: TicketsActionState by inject()

    val onClicked = SingleLiveEvent<ClickItem<*>>()
    val newsClickEvent = SingleLiveEvent<NewsEntity>()
    val loginSucceeded = SingleLiveEvent<Unit>()
    val arrowClick = SingleLiveEvent<Unit>()
    val showLiveAudioMessageDialog = SingleLiveEvent<TrackEntity>()

    /**
     * The feed items of every page loaded so far, in feed order.
     */
    var contentItems: List<HomeItemEntity> = emptyList()
        private set

    // each page's latest emission (the first page emits again as its header parts load)
    private val pages = sortedMapOf<Int, List<HomeEntity>>()
    private val pageDisposables = CompositeDisposable()
    /**
     * The page whose request is in flight, or null when idle; it blocks loadNextPage and a second
     * first load.
     */
    private var loadingPage: Int? = null
    /**
     * Set by an empty or failing later page; only subscribeData clears it.
     */
    private var isLastPage = false
    /**
     * Remembers the match box pager position across rebuilds; null until the user swipes, so the
     * cell's initialItem is used.
     */
    private var matchBoxPosition: Int? = null

    /**
     * Starts from the current account, so the value observeForever delivers at once does not count
     * as a login.
     */
    private var isLoggedIn = profileRepository.account.value != null
    private val accountObserver = Observer<AccountEntity?> { account ->
        val loggedIn = account != null
        // Fires only on a change from logged out to logged in; a repeat account emission while
        // already logged in sends nothing.
        if (loggedIn && !isLoggedIn) {
            loginSucceeded.value = Unit
        }
        isLoggedIn = loggedIn
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        profileRepository.account.observeForever(accountObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Loads only when nothing is shown and nothing is loading, so returning to the screen does
        // not reload the feed.
        if (baseDataState.contentData.value == null && loadingPage == null) {
            firstLoad()
        }
    }

    override fun subscribeData(force: Boolean): Disposable {
        // Clearing disposes any next-page requests from the previous feed, so their results cannot
        // be written into the fresh pages map.
        pageDisposables.clear()
        pages.clear()
        isLastPage = false
        loadingPage = startPage
        if (force) baseDataState.showRefresh() else baseDataState.showLoadingScene()
        // The start page's disposable is returned to the caller rather than added to
        // pageDisposables.
        return loadPage(startPage)
    }

    fun loadNextPage() {
        // This needs the start page loaded first and no request in flight. For example, if pages
        // holds keys 1 and 2, the next request is page 3.
        if (loadingPage != null || isLastPage || pages.isEmpty()) return
        val page = pages.lastKey() + 1
        loadingPage = page
        analytics.trackHomeScroll(page)
        pageDisposables.add(loadPage(page))
    }

    private fun loadPage(page: Int): Disposable =
        homeInteractor.getHomeContent(page)
            .observeOnMain()
            .subscribe({ entities ->
                if (loadingPage == page) loadingPage = null
                // An empty start page is still stored and shown, while an empty later page ends
                // paging without being stored.
                if (page != startPage && entities.isEmpty()) {
                    isLastPage = true
                } else {
                    // This replaces any earlier emission for the same page rather than appending
                    // it.
                    pages[page] = entities
                    showPages()
                }
            }, {
                if (loadingPage == page) loadingPage = null
                // A failed start page shows the error scene; a failed later page stops paging, and
                // the pages already loaded stay visible.
                if (page == startPage) baseDataState.showErrorScene() else isLastPage = true
            })

    private fun showPages() {
        // pages is sorted by key, so the flattened list follows page order.
        val entities = pages.values.flatten()
        contentItems = entities.mapNotNull { it.homeItem }
        val cells = homeUiMapper.mapCells(homeUiMapper.mapHome(entities), ::onNewsItemClick) {
            onClicked.value = it
        }
        // Cells are rebuilt on every emission, so listeners have to be attached again each time.
        cells.forEach { setListeners(it) }
        baseDataState.showContentScene(cells)
    }

    private fun setListeners(cell: Cell<*>) {
        // This sits outside the when, so a cell can get both the arrow listener and its type's
        // listeners.
        if (cell is CellBottomArrowable) {
            cell.arrowClickListener = { arrowClick.value = Unit }
        }
        when (cell) {
            is HomeMatchCell -> {
                cell.matchCenterClickListener = { openMatchCenter(it.matchId, it.competitionId, null, MatchCenterType.MATCH_CENTER, it) }
                cell.matchReportClickListener = {
                    openMatchCenter(it.matchId, it.competitionId, MatchCenterTab.Type.NEWS, MatchCenterType.MATCH_REPORT, it)
                }
                cell.matchStatClickListener = {
                    openMatchCenter(it.matchId, it.competitionId, MatchCenterTab.Type.STATISTICS, MatchCenterType.MATCH_CENTER, it)
                }
                cell.highlightsClickListener = {
                    openMatchCenter(it.matchId, it.competitionId, MatchCenterTab.Type.HIGHLIGHTS, MatchCenterType.MATCH_CENTER, it)
                }
                cell.manOfMatchClickListener = { matchId, sponsorUrl ->
                    navigate(NavigationCommand.To(R.id.action_homeFragment_to_manOfTheMatchFragment,
                        ManOfTheMatchFragmentArgs(matchId, sponsorUrl).toBundle()))
                }
                // An empty jersey URL is ignored.
                cell.jerseyButtonClickListener = { url -> if (url.isNotEmpty()) openExternalUrl(url) }
                cell.liveAudioClickListener = { match, url -> onLiveAudioClick(match, url) }
            }
            is HomePreMatchCell -> {
                cell.playerClickListener = { playerId ->
                    navigate(NavigationCommand.To(R.id.action_homeFragment_to_playerDetailsFragment,
                        PlayerDetailsFragmentArgs(playerId).toBundle()))
                }
                cell.previewClickListener = { prematch ->
                    val matchId = prematch.matchId
                    val competitionId = prematch.competitionId
                    if (matchId != null && competitionId != null) {
                        openMatchCenter(matchId, competitionId, MatchCenterTab.Type.NEWS, MatchCenterType.MATCH_PREVIEW, null)
                    }
                }
                // A null program URL does nothing.
                cell.programClickListener = { cell.data.matchProgramUrl?.let { openUrl(it) } }
            }
            is HomeMatchboxCell -> {
                cell.currentPosition = matchBoxPosition ?: cell.data.initialItem
                cell.pageChangeListener = { matchBoxPosition = it }
                cell.refreshListener = { reloadData() }
                // Only live or finished matches open the match center; a tap on an upcoming match
                // is ignored.
                cell.itemClickListener = { match ->
                    if (match.isLive || match.isFinished) {
                        openMatchCenter(match.matchId, match.competitionId, null, MatchCenterType.MATCH_CENTER, match)
                    }
                }
                setMatchBoxListeners(cell.data)
            }
        }
    }

    private fun setMatchBoxListeners(matchBox: HomeMatchBoxUi) {
        // Each match in the box gets its own tickets, report and match center listeners.
        matchBox.matches.forEach { matchUi ->
            val match = matchUi.match.matchItem
            matchUi.ticketsClickListener = { ticketsActionState.onTicketsButtonClick(matchUi.match, TicketSource.HOME) }
            matchUi.matchReportClickListener = {
                openMatchCenter(match.matchId, match.competitionId, MatchCenterTab.Type.NEWS, MatchCenterType.MATCH_REPORT, match)
            }
            matchUi.matchCenterClickListener = {
                openMatchCenter(match.matchId, match.competitionId, null, MatchCenterType.MATCH_CENTER, match)
            }
        }
    }

    private fun openMatchCenter(
        matchId: String,
        competitionId: String,
        tab: MatchCenterTab.Type?,
        type: MatchCenterType,
        match: MatchItem?
    ) {
        // Analytics are sent only when a match is given; navigation happens either way.
        match?.let { analytics.trackMatchCenter(type, MatchCenterSource.HOME, it) }
        val args = MatchCenterArgs(matchId, competitionId, tab, type, MatchCenterSource.HOME)
        navigate(NavigationCommand.To(R.id.action_homeFragment_to_matchCenterFragment, MatchCenterFragmentArgs(args).toBundle()))
    }

    /**
     * While the radio already plays, the button opens its dialog; otherwise the user is asked first.
     */
    private fun onLiveAudioClick(match: MatchItem, url: String) {
        if (mainActivityViewModel.isRadioButtonVisible.value == true) {
            mainActivityViewModel.showRadioDialog()
            return
        }
        // The title is "home - away", built from the team names, and is reused as matchTitle.
        val title = "${match.homeTeam.name} - ${match.awayTeam.name}"
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(match.date)
        val track = TrackEntity(match.matchId.hashCode().toLong(), url, title, match.competitionName).apply {
            competitionId = match.competitionId
            // seasonId comes from the first men's competition whose id matches, and is null when
            // none does.
            seasonId = configProvider.config.getCompetitions(SquadType.MEN)
                .firstOrNull { it.id == match.competitionId }?.seasonId
            matchId = match.matchId
            matchTitle = title
            matchDate = date
        }
        showLiveAudioMessageDialog.value = track
    }

    fun onNewsItemClick(news: NewsEntity) {
        newsClickEvent.value = news
    }

    fun onStandingsClick(competition: CompetitionEntity) {
        drawerMenuViewModel.openStandings(competition)
    }

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }

    fun onTicketsClick() {
        // The tracked URL is the raw language-specific one, while the page opened is the one
        // passed through profileRepository.formatUrl.
        val url = configProvider.config.getTickets(settingsRepository.currentLanguage)
        analytics.trackTickets(profileRepository.isLoggedIn(), url)
        openUrl(profileRepository.formatUrl(url))
    }

    fun onStoreClick() {
        val url = configProvider.config.getShop(settingsRepository.currentLanguage)
        analytics.trackShop(profileRepository.isLoggedIn(), url)
        openUrl(profileRepository.formatUrl(url))
    }

    /**
     * Opens a page of the club's sites in the app's web view.
     */
    fun openUrl(url: String) {
        navigate(NavigationCommand.To(R.id.action_homeFragment_to_webViewFragment2, WebViewFragmentArgs(url).toBundle()))
    }

    /**
     * Opens an outside page in a custom tab.
     */
    fun openExternalUrl(url: String) {
        webUtils.openCustomTab(url)
    }

    override fun onCleared() {
        // Disposes next-page requests so late results cannot touch a cleared model; the observer
        // is removed for the reason given at observeForever.
        pageDisposables.dispose()
        profileRepository.account.removeObserver(accountObserver)
        super.onCleared()
    }
}
