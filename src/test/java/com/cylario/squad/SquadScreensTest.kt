/*
 * Robolectric tests drive the squad, rankings and team-stats navigation graphs from start to end.
 * Each test hosts a graph with the arguments a drawer entry would pass and waits for its pager's
 * pages to load from the StubServer. It then checks tab titles, the data held by recycler cells,
 * and where taps lead. The companion starts one server for the whole class. Every test starts its
 * graph in setUp and stops Koin in tearDown, so each test builds its dependencies afresh. The
 * helpers read adapter items rather than laid-out views, so rows scrolled off screen are still
 * counted.
 */
package com.cylario.squad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylario.squad.players.details.biography.PlayerBiographyFragment
import com.cylario.squad.players.details.common.PlayerDetailsFragment
import com.cylario.squad.players.details.stats.cells.PlayerDetailsCardsStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsCommonStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsGoalkeeperStatCell
import com.cylario.squad.players.details.stats.cells.PlayerDetailsPassesStatCell
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.squad.players.details.stats.PlayerStatFragment
import com.cylario.squad.players.details.stats.models.PlayerDetailsGoalkeeperStatUI
import com.cylario.squad.rankings.RankingsFragmentArgs
import com.cylario.squad.rankings.calendar.CalendarListFragment
import com.cylario.squad.rankings.standings.StandingsFragment
import com.cylario.squad.teamstats.list.TeamStatsListFragment
import com.cylario.squad.rankings.calendar.cells.MatchLastResultCell
import com.cylario.squad.rankings.calendar.cells.MatchLiveCell
import com.cylario.squad.rankings.calendar.cells.MatchNextCell
import com.cylario.squad.rankings.calendar.cells.MatchResultCell
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.cylario.squad.rankings.standings.models.StandingHeaderUI
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI
import com.galvimex.coreui.fragments.WebViewFragment
import okhttp3.HttpUrl
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.cylario.core.SquadType
import com.cylario.squad.players.PlayersFragmentArgs
import com.cylario.squad.players.list.PlayersListFragment
import com.cylario.squad.players.list.models.PlayerItemUI
import com.cylario.stubserver.StubServer
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The squad screens, each started in its graph the way the drawer starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SquadScreensTest {

    /**
     * Records the drawer calls the graph reports. It is passed to startSquadGraph in setUp, and
     * the burger-icon tests expect exactly one "openDrawer" entry here. JUnit builds a new test
     * instance for each test, so every test starts with an empty list.
     */
    private val drawerCalls = mutableListOf<String>()

    /**
     * Runs before each test. It starts the squad graph with the application context and the
     * call-recording list, and passes the result to onTheDataDay.
     */
    @Before
    fun setUp() {
        onTheDataDay(startSquadGraph(ApplicationProvider.getApplicationContext(), drawerCalls))
    }

    /**
     * Stopping Koin after each test lets the next setUp start a fresh Koin context; starting one
     * while another is running would fail.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Fires a pull-to-refresh without a touch gesture. Setting isRefreshing from code does not
     * call the listener, so the layout's private listener field is read by reflection and its
     * onRefresh is called directly, followed by idle().
     */
    private fun pull(layout: SwipeRefreshLayout) {
        // This depends on the field being named "mListener" inside SwipeRefreshLayout. If it is
        // renamed, getDeclaredField throws NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /**
     * Lists every item the CompositeAdapter holds, by adapter position from 0 to itemCount - 1,
     * whether or not it is laid out. An item that is not a Cell throws ClassCastException.
     */
    private fun BaseRecyclerFragment.cells(): List<Cell<*>> {
        val adapter = contentView.contentRecyclerView.adapter as CompositeAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) as Cell<*> }
    }

    /** The loaded rows of a pager's page: the [index]th of the pages of type [T]. */
    private inline fun <reified T : BaseRecyclerFragment> page(parent: androidx.fragment.app.Fragment, index: Int = 0): T {
        // This is a lambda rather than a value so that each call looks up the fragment manager
        // again and sees pages created later. The index counts only the pages of type T, in the
        // manager's order. getOrNull returns null until that page exists.
        val page = { parent.childFragmentManager.fragments.filterIsInstance<T>().getOrNull(index) }
        // The wait ends only when the page has a view and at least one cell, so a page that loads
        // an empty list never satisfies it. The page()!! below relies on this condition having
        // held.
        waitFor("page $index") { page()?.view != null && page()!!.cells().isNotEmpty() }
        return page()!!
    }

    @Test
    fun squadListsByPositionForMenWomenAndYouth() {
        // the men's drawer item passes no arguments: the graph's default squad
        val men = hostGraph(R.navigation.squad_graph, null).current
        // The tab titles are read in tab order, so a renamed or reordered tab fails the
        // comparison.
        val tabs = men.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("All", "Goalkeepers", "Defenders", "Midfielders", "Forwards"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Page 0 is the "All" page. Its cell data mixes position titles, which are Strings, with
        // PlayerItemUI rows, so the checks below pick them apart by type.
        val all = page<PlayersListFragment>(men, 0).cells().map { it.data }
        // one title per position, in position order, players by last name under it
        assertEquals(listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards"), all.filterIsInstance<String>())
        // The first six items interleave titles and last names. A title String is kept as is and a
        // player is mapped to his last name, giving one flat list to compare.
        assertEquals(listOf("Goalkeepers", "Arlotti", "Benzoni", "Lindvall", "Defenders", "Casati"),
            all.take(6).map { if (it is PlayerItemUI) it.lastName else it })
        // Only player rows are counted here, so the four titles do not add to the 25.
        assertEquals(25, all.filterIsInstance<PlayerItemUI>().size)
        // a single-position page has no titles
        val keepers = page<PlayersListFragment>(men, 1).cells().map { it.data }
        assertEquals(listOf("Arlotti", "Benzoni", "Lindvall"), keepers.map { (it as PlayerItemUI).lastName })
        assertEquals(R.drawable.player_placeholder_medium_goalkeeper, (keepers[0] as PlayerItemUI).placeholder)

        men.requireView().findViewById<View>(R.id.burgerIcon).performClick()
        // Comparing the whole list means a second drawer call would also fail.
        assertEquals(listOf("openDrawer"), drawerCalls)

        // The women's and youth graphs get their squad through the PlayersFragmentArgs bundle,
        // while the men's graph gets no arguments.
        for (squad in listOf(SquadType.WOMEN, SquadType.YOUTH)) {
            val players = page<PlayersListFragment>(hostGraph(R.navigation.squad_graph, PlayersFragmentArgs(squad).toBundle()).current, 0)
                .cells().map { it.data }.filterIsInstance<PlayerItemUI>()
            // The squad name is the assertion message, so a failure shows which squad broke.
            assertTrue(squad.name, players.isNotEmpty() && players.none { it.id.startsWith("p10") })
            // This check covers the women's squad only. Each player must use one of the two
            // women's placeholders.
            if (squad == SquadType.WOMEN) assertTrue(players.all {
                it.placeholder == R.drawable.women_placeholder_medium || it.placeholder == R.drawable.women_placeholder_medium_goalkeeper
            })
        }
    }

    @Test
    fun playerDetailsFromTheListWithStatsForMenAndTheJerseyStore() {
        // The host stays in use after the tap, because host.current then gives the fragment the
        // tap navigated to.
        val host = hostGraph(R.navigation.squad_graph, null)
        val list = page<PlayersListFragment>(host.current)
        // a tap on the first goalkeeper
        list.contentView.contentRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The cast fails if the tap did not navigate to the details screen.
        val details = host.current as PlayerDetailsFragment
        // The header's surname field is empty until the player loads, so its text becoming
        // non-empty marks the load as finished.
        waitFor("player header") { details.requireView().findViewById<TextView>(R.id.secondName).text.isNotEmpty() }
        assertEquals("Arlotti", details.requireView().findViewById<TextView>(R.id.secondName).text.toString())
        val tabs = details.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Statistics", "Biography"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // a goalkeeper's statistics: matches and minutes, his own cells, passes, duels, cards
        assertEquals(listOf(PlayerDetailsCommonStatCell::class, PlayerDetailsGoalkeeperStatCell::class, PlayerDetailsPassesStatCell::class,
            PlayerDetailsCommonStatCell::class, PlayerDetailsCardsStatCell::class), page<PlayerStatFragment>(details).cells().map { it::class })
        // Cell 1 is the goalkeeper cell, which is second in the class order asserted above. Its
        // four values are compared as strings.
        val keeper = page<PlayerStatFragment>(details).cells()[1].data as PlayerDetailsGoalkeeperStatUI
        assertEquals(listOf("9", "52", "8", "17"), listOf(keeper.goalsConceded, keeper.saves, keeper.punches, keeper.catches))
        // first() throws if no biography page has been created yet. The wait below treats a page
        // that has no view yet as having 0 children.
        val biography = details.childFragmentManager.fragments.filterIsInstance<PlayerBiographyFragment>().first()
        waitFor("biography") { (biography.view?.findViewById<ViewGroup>(R.id.biographyStatsContainer)?.childCount ?: 0) > 0 }
        // After the wait ensures at least one child, the exact count of seven is checked.
        assertEquals(7, biography.requireView().findViewById<ViewGroup>(R.id.biographyStatsContainer).childCount)

        details.requireView().findViewById<View>(R.id.buyJerseyButton).performClick()
        idle()
        // The buy-jersey tap must leave the host on a WebViewFragment. The Robolectric shadow of
        // its WebView records the last URL it was asked to load.
        val store = shadowOf((host.current as WebViewFragment).getWebView()).lastLoadedUrl
        // The store address is expected in the return_url query parameter of the loaded URL, not
        // as the URL itself. If the parameter is missing, queryParameter yields null and the
        // comparison fails.
        assertEquals("http://localhost:8089/web/en/store", HttpUrl.get(store).queryParameter("return_url"))
    }

    @Test
    fun womenPlayerDetailsHaveTheBiographyOnly() {
        // The women's squad is chosen through the same PlayersFragmentArgs bundle the list tests
        // use. Position 1 below is again the first player after the title row.
        val host = hostGraph(R.navigation.squad_graph, PlayersFragmentArgs(SquadType.WOMEN).toBundle())
        page<PlayersListFragment>(host.current).contentView.contentRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val details = host.current as PlayerDetailsFragment
        waitFor("player header") { details.requireView().findViewById<TextView>(R.id.secondName).text.isNotEmpty() }
        val tabs = details.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // With a single tab, the women's details have no statistics page, and the stats container
        // is hidden as well.
        assertEquals(listOf("Biography"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.statsContainer).visibility)
    }

    /** The rankings screen of a squad, opened on a tab as the drawer opens it, and one of its pages. */
    private fun rankings(squad: SquadType, tab: MenuType): androidx.fragment.app.Fragment =
        hostGraph(R.navigation.calendar_and_results_graph, RankingsFragmentArgs(squad, tab, null).toBundle()).current

    @Test
    fun menCalendarScrollsToTheLiveMatchAndSellsTickets() {
        // The arguments match what the rankings helper builds for the men's calendar. The host is
        // kept here because the ticket tap later navigates it to the web view.
        val host = hostGraph(R.navigation.calendar_and_results_graph,
            RankingsFragmentArgs(SquadType.MEN, MenuType.CALENDAR_RESULTS, null).toBundle())
        val screen = host.current
        val selector = screen.requireView().findViewById<Spinner>(R.id.competitionsSelector)
        // The competition spinner's entries are read through its adapter in order. Index 1 is the
        // entry selected further down.
        assertEquals(listOf("All competitions", "Serie A", "Coppa Italia", "Champions League"),
            (0 until selector.adapter.count).map { selector.adapter.getItem(it).toString() })
        val calendar = page<CalendarListFragment>(screen)
        // This full list is kept as the reference: the filtered and restored lists below are
        // measured against it.
        val cells = calendar.cells()
        // finished, then the live match, then the fixtures to come, in date order over all competitions
        val live = cells.indexOfFirst { it is MatchLiveCell }
        assertTrue(cells.take(live).all { it is MatchResultCell || it is MatchLastResultCell })
        assertTrue(cells.drop(live + 1).all { it is MatchNextCell })
        assertEquals(1, cells.count { it is MatchLastResultCell })
        // the list opens on the live match (the last finished or live one)
        assertEquals(live, (calendar.contentView.contentRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // one competition: its matches only; a pull reloads them
        selector.setSelection(1)
        idle()
        // Each cell's data is cast to RankingsMatchUI, so every calendar cell must carry a match
        // model. The test expects every match under this selection to have competition id "21".
        waitFor("Serie A only") { page<CalendarListFragment>(screen).cells().all { (it.data as RankingsMatchUI).match.matchItem.competitionId == "21" } }
        val serieA = page<CalendarListFragment>(screen)
        // The refreshing flag is set first so that the wait below can only end once the reload
        // clears it again.
        serieA.contentView.contentRefreshLayout.isRefreshing = true
        pull(serieA.contentView.contentRefreshLayout)
        waitFor("reload") { !serieA.contentView.contentRefreshLayout.isRefreshing }
        // The expected size comes from the all-competitions list taken earlier. For example, if
        // that list held five matches with id "21", the reloaded page must hold exactly five
        // cells.
        assertEquals(cells.count { (it.data as RankingsMatchUI).match.matchItem.competitionId == "21" }, serieA.cells().size)
        selector.setSelection(0)
        // Going back to "All competitions" is complete only when the page holds as many cells as
        // the first load did.
        waitFor("all competitions") { page<CalendarListFragment>(screen).cells().size == cells.size }
        val all = page<CalendarListFragment>(screen)

        // tickets without a pop-up: the link with the campaign parameters, in the web view
        val next = cells.indexOfFirst { (it.data as RankingsMatchUI).match.matchItem.matchId == "2004" }
        assertTrue((cells[next].data as RankingsMatchUI).hasTicketsButton)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to the row before its tickets button is looked up.
        all.contentView.contentRecyclerView.scrollToPosition(next)
        idle()
        all.contentView.contentRecyclerView.findViewHolderForAdapterPosition(next)!!.itemView
            .findViewById<View>(R.id.ticketsButton).performClick()
        idle()
        val web = host.current as WebViewFragment
        // The tickets link is carried in the return_url parameter of the URL the web view loaded.
        // The !! fails if that parameter is missing.
        val tickets = HttpUrl.get(shadowOf(web.getWebView()).lastLoadedUrl).queryParameter("return_url")!!
        assertTrue(tickets, tickets.contains("tickets?game=2004&utm_source=acm_app&utm_medium=app&utm_campaign="))
    }

    @Test
    fun ticketsWithAPopUpAskFirst() {
        val calendar = page<CalendarListFragment>(rankings(SquadType.MEN, MenuType.CALENDAR_RESULTS))
        // single() throws unless exactly one calendar match has id 2006.
        val match = calendar.cells().map { it.data as RankingsMatchUI }.single { it.match.matchItem.matchId == "2006" }
        assertTrue(match.hasTicketsButton)
        // The button's handler is called on the model directly, without a view tap. For this match
        // it is expected to open a confirmation dialog instead of navigating.
        match.onTicketsButtonClick()
        idle()
        // The Robolectric shadow hands back the most recent dialog shown. The cast assumes it is
        // an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("2006"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Only confirming the dialog moves the calendar's navigation controller to the web view
        // destination.
        assertEquals(R.id.webViewFragment, NavHostFragment.findNavController(calendar).currentDestination!!.id)
    }

    @Test
    fun standingsHighlightTheClubForMenWomenAndYouth() {
        // men: Opta, the league only (the cup has no table); the club's row is highlighted and in view
        val men = rankings(SquadType.MEN, MenuType.STANDINGS)
        // Opening the rankings screen with the STANDINGS menu type selects the pager's second
        // page, index 1.
        assertEquals(1, men.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        val table = page<StandingsFragment>(men).cells()
        // Each competition table begins with a header cell, and only two headers are present.
        assertEquals(listOf("Serie A", "Champions League"),
            table.mapNotNull { (it.data as? StandingHeaderUI)?.competitionName })
        // Only the highlighted rows are kept. There is one per table, and both must belong to team
        // "120".
        val club = table.map { it.data }.filterIsInstance<StandingsUI>().filter { it.isActivated }
        assertEquals(listOf("120", "120"), club.map { it.standingItem.team.teamId })
        for ((squad, team) in listOf(SquadType.WOMEN to "cylariowomen", SquadType.YOUTH to "cylarioyouth")) {
            // women and youth: Perform's tables
            val rows = page<StandingsFragment>(rankings(squad, MenuType.STANDINGS)).cells().map { it.data }.filterIsInstance<StandingsUI>()
            // single() also checks that exactly one row is highlighted in each of these squads'
            // tables. The squad name is the failure message.
            assertEquals(squad.name, team, rows.single { it.isActivated }.standingItem.team.teamId)
        }
    }

    @Test
    fun teamStatsShowEightRankings() {
        // The team-stats graph is hosted with no start arguments.
        val host = hostGraph(R.navigation.team_stats_graph, null)
        val screen = host.current
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Goals", "Assists", "Time played", "Shots", "Passes", "Touches", "Duels", "Tackles"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val goals = page<TeamStatsListFragment>(screen).cells()
        // Only the first cell is checked for the big list-item layout.
        assertEquals(R.layout.player_stats_big_list_item, goals.first().layoutId)
        // The values are converted to Int so the order is compared as numbers. The list must
        // already be in descending order: for example, [7, 5, 5] passes and [5, 7] fails.
        val values = goals.map { (it.data as PlayerStatItemUI).value.toInt() }
        assertEquals(values.sortedDescending(), values)
        // Positions are strings counting from "1" to the number of cells. For example, three cells
        // must read "1", "2", "3", with no shared ranks.
        assertEquals((1..goals.size).map { it.toString() }, goals.map { (it.data as PlayerStatItemUI).position })
        screen.requireView().findViewById<View>(R.id.burgerIcon).performClick()
        assertEquals(listOf("openDrawer"), drawerCalls)
    }

    companion object {
        /**
         * Set once in startServer before any test runs and read in stopServer. It is lateinit
         * because JUnit calls these static hooks outside any test instance.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves every test in the class and is stopped only after all of them have
            // run.
            server = StubServer.create().start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
