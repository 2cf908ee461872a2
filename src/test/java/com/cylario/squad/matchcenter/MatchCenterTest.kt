/*
 * Robolectric tests of the match center. Most tests open the match-center fragment in the calendar
 * graph for a match, switch the pager to a tab found by its title, and check the cells that tab
 * loads. Two tests exercise the view model's choice of tabs and the standings mapper directly,
 * without a screen. The titles map in the companion gives both the expected tab order and the
 * lookup that tab() uses to find a page. Koin is started for each test instance by the property
 * initializer and stopped in tearDown, and one StubServer serves the whole class.
 */
package com.cylario.squad.matchcenter

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.CompetitionType
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.config.LiveFeedType
import com.cylario.core.repositories.squad.matchcenter.MatchCenterArgs
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab.Type
import com.cylario.data.server.startStubServer
import com.cylario.squad.R
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.cylario.squad.matchcenter.events.cells.MatchEventUI
import com.cylario.squad.matchcenter.flow.MatchCenterFragment
import com.cylario.squad.matchcenter.flow.MatchCenterFragmentArgs
import com.cylario.squad.matchcenter.flow.MatchCenterViewModel
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterStandingsMapper
import com.cylario.squad.matchcenter.flow.models.MatchCenterStandingUi
import com.cylario.squad.matchcenter.info.cell.MatchInfoUI
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI
import com.cylario.squad.matchcenter.stats.models.MatchCenterStatUI
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.cylario.stubserver.StubServer
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.google.android.gms.maps.MapView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The match center of match 2001 (Cylario - Sporting Lago, 2-1, Serie A) against the stand-in
 * server: the header, then each tab; and the rules the tabs rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class MatchCenterTest {

    /**
     * JUnit creates a new test instance for each test, so this runs before every test. The Koin it
     * returns is used to fetch the ConfigRepository and the standings mapper.
     */
    private val koin = startMatchCenterGraph(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = stopKoin()

    /**
     * Opens match 2001 by default. The competition id "21" and the calendar source are fixed for
     * every test. A null tab leaves the choice of starting tab to the fragment.
     */
    private fun open(tab: Type? = null, match: String = "2001") = openInGraph(R.navigation.calendar_and_results_graph, R.id.matchCenterFragment,
        MatchCenterFragmentArgs(MatchCenterArgs(match, "21", tab, MatchCenterType.MATCH_CENTER, MatchCenterSource.CALENDAR)).toBundle())

    private fun MatchCenterFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Selects the tab of [type] and waits for its list. */
    private inline fun <reified F : BaseMatchCenterFragment> MatchCenterFragment.tab(type: Type): Pair<F, List<Cell<*>>> {
        val pager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // The page index is the first one whose title equals the string resource mapped to the
        // type. getValue throws for a type missing from titles, and first throws when no page has
        // that title, so the tab must be among those shown.
        pager.currentItem = pager.adapter!!.let { adapter -> (0 until adapter.count).first { adapter.getPageTitle(it) == getString(titles.getValue(type)) } }
        // Waits for the first child fragment of type F, which exists only after the pager has
        // created that page.
        val page = awaitValue { childFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }
        // Returns the page together with the adapter's current list, once that list is not empty.
        return page to awaitValue { (page.contentView.contentRecyclerView.adapter as CompositeAdapter).currentList.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun headerWithScoreAndTheNineTabsOpenOnTheAskedTab() {
        val screen = open(Type.LINEUPS).current() as MatchCenterFragment
        await { screen.text(R.id.homeTeamScore) == "2" }
        assertEquals("1", screen.text(R.id.awayTeamScore))
        // Only the text before " - " is compared, so whatever the label appends after the
        // competition name is ignored.
        assertEquals("Serie A", screen.text(R.id.competitionName).substringBefore(" - "))
        val pager = screen.requireView().findViewById<ViewPager>(R.id.viewPager)
        // mapOf keeps insertion order, so the pager titles must appear in the same order as the
        // titles map's entries.
        assertEquals(titles.values.map { screen.getString(it) }, (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // LINEUPS is the third entry in titles, so opening on it selects index 2.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun theLiveMatchShowsItsMinuteAndItsMatchSoFarInTheTabs() {
        // the app's exact time is the server's, as the splash's config load keeps it: game 2003 at 67'
        koin.get<ConfigRepository>().loadConfig().blockingAwait()
        val screen = open(match = "2003").current() as MatchCenterFragment
        // The wait ends only when both the score and the minute have arrived.
        await { screen.text(R.id.homeTeamScore) == "1" && screen.text(R.id.minute) == "67'" }
        assertEquals("1", screen.text(R.id.awayTeamScore))
        val rows = screen.tab<com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFragment>(Type.LINEUPS).second
            .mapNotNull { it.data as? MatchCenterLineupsPlayersUI }
        // Each row pairs one home player with one away player, so 18 rows means 18 pairs.
        assertEquals(11 + 7, rows.size)
        // Ferreyra scored at 18'; Rovik went off at 64'
        assertTrue(rows.first { it.awayPlayerName == "Ferreyra" }.awayPlayerIcons.contains(R.drawable.match_center_lineups_ic_goal))
        assertEquals(listOf("Rovik"), rows.filter { it.isAwayPlayerOut }.map { it.awayPlayerName })
        val stats = (screen.tab<com.cylario.squad.matchcenter.stats.MatchCenterStatFragment>(Type.STATISTICS).second[0].data as MatchCenterStatUI).matchItem
        // Corners are read from the first statistics cell's match item, home first. The safe calls
        // make a missing stat block null, which fails the comparison.
        assertEquals(listOf(4, 3), listOf(stats.homeTeam.stat?.corners, stats.awayTeam.stat?.corners))
    }

    @Test
    fun liveFeedPutsEachEventOnItsTeamsSide() {
        val (_, cells) = (open().current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.events.MatchCenterEventsFragment>(Type.LIVE_FEED)
        val events = cells.map { it.data as MatchEventUI }
        // A cell whose data is marked as neither home nor away counts as "-". This is the case the
        // third check expects for an event with no player reference.
        val side = { e: MatchEventUI -> if (e.isHome) "home" else if (e.isAway) "away" else "-" }
        assertEquals("home", events.first { it.event.playerRef1 == "1021" }.let(side))
        assertEquals("away", events.first { it.event.playerRef1 == "1110" }.let(side))
        assertEquals("-", events.first { it.event.playerRef1.isNullOrEmpty() }.let(side))
    }

    @Test
    fun highlightsRunFromFullTimeToKickOff() {
        val (_, cells) = (open().current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.highlights.MatchCenterHighlightsFragment>(Type.HIGHLIGHTS)
        // Both the first and last cells are title rows, which bracket the list of events.
        assertEquals(R.layout.match_center_higlights_title_item, cells.first().layoutId)
        assertEquals(R.layout.match_center_higlights_title_item, cells.last().layoutId)
        // 3 goals, 4 cards, 4 substitutions; home ones on the left
        assertEquals(3 + 4 + 4, cells.count { it.layoutId != R.layout.match_center_higlights_title_item })
        // Five of these use a left-hand layout, either the base event or the substitution variant.
        assertEquals(5, cells.count { it.layoutId == R.layout.match_center_higlights_base_event_item_left || it.layoutId == R.layout.match_center_higlights_sub_item_left })
    }

    @Test
    fun lineupsShowTheFormationsOnThePitchAndPairedRows() {
        val (_, cells) = (open().current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFragment>(Type.LINEUPS)
        val field = cells[0].data as MatchCenterLineupsFieldUi
        // 4-3-3 from the left with the goalkeeper first, 4-2-3-1 mirrored on the right
        assertEquals(listOf(1, 4, 3, 3), field.homePlayers.map { it.size })
        assertEquals(listOf(1, 3, 2, 4, 1), field.awayPlayers.map { it.size })
        assertEquals(listOf("1101"), field.awayPlayers.last().map { it.playerId })
        val rows = cells.mapNotNull { it.data as? MatchCenterLineupsPlayersUI }
        assertEquals(11 + 7, rows.size)
        // The first row pairs the two teams' shirt numbers, "1" against "1".
        assertEquals("1" to "1", rows[0].homePlayerShirt to rows[0].awayPlayerShirt)
        // Pozzi scored; the substituted players are dimmed
        assertTrue(rows.first { it.homePlayerName == "Pozzi" }.homePlayerIcons.contains(R.drawable.match_center_lineups_ic_goal))
        assertEquals(2, rows.count { it.isHomePlayerOut })
    }

    @Test
    fun statisticsInfoWithTheMapAndStandings() {
        val screen = open().current() as MatchCenterFragment
        // The statistics tab is expected to load exactly five cells.
        assertEquals(5, screen.tab<com.cylario.squad.matchcenter.stats.MatchCenterStatFragment>(Type.STATISTICS).second.size)

        val (info, infoCells) = screen.tab<com.cylario.squad.matchcenter.info.MatchCenterInfoFragment>(Type.MATCH_INFO)
        // Attendance is kept as a formatted string, so it is compared as text.
        assertEquals("61.234", (infoCells[0].data as MatchInfoUI).attendance)
        // Searches the info page's view tree for a MapView and waits until one is attached.
        val map = awaitValue { info.requireView().descendants().filterIsInstance<MapView>().firstOrNull() }
        // The coordinates are matched as text inside the map's descendants, with five decimal
        // places.
        await { map.descendants().any { it is TextView && it.text.contains("45.81050, 9.08520") } }

        val standings = screen.tab<com.cylario.squad.matchcenter.standings.MatchCenterStandingsFragment>(Type.STANDINGS).second
        val rows = standings.mapNotNull { it.data as? StandingsUI }
        // Ten standings rows, of which only the club's row is highlighted.
        assertEquals(10, rows.size)
        assertEquals(listOf("Cylario"), rows.filter { it.isActivated }.map { it.name })
    }

    @Test
    fun newsAndVideosOfTheMatchOpenTheArticleAndThePlaylist() {
        val news = open()
        val (newsPage, newsCells) = (news.current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.news.MatchCenterNewsFragment>(Type.NEWS)
        assertEquals(3, newsCells.size)
        // The first news row must be laid out before it can be clicked. awaitValue waits until
        // getChildAt(0) is not null.
        awaitValue { newsPage.contentView.contentRecyclerView.getChildAt(0) }.performClick()
        // The navigation controller of the hosted graph is checked, not the page's, to confirm the
        // tap reached the article destination.
        await { news.navController.currentDestination?.id == R.id.newsDetailFragment }

        // The screen is opened again, so the video check starts from the match center rather than
        // the news article.
        val videos = open()
        val (videoPage, videoCells) = (videos.current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.video.MatchCenterVideoFragment>(Type.VIDEOS)
        assertEquals(2, videoCells.size)
        // Child 1 is tapped here, while child 0 was used for the news row.
        awaitValue { videoPage.contentView.contentRecyclerView.getChildAt(1) }.performClick()
        await { videos.navController.currentDestination?.id == R.id.videoPlaylistFragment }
    }

    @Test
    fun roundResultsLeaveOutTheClubsOwnMatch() {
        val (_, cells) = (open().current() as MatchCenterFragment).tab<com.cylario.squad.matchcenter.results.MatchCenterResultsFragment>(Type.RESULTS)
        // The first cell is the results title. The remaining cells must not include match 2001,
        // the match being viewed.
        assertEquals(R.layout.match_center_results_title_item, cells[0].layoutId)
        assertTrue(cells.size > 1)
        assertTrue(cells.drop(1).none { it.uniqueId == "2001" })
    }

    @Test
    fun tabsByCompetitionType() {
        // Builds a view model for match 2001 with a competition of the given type and the given
        // flag in the fourth argument, then reads its tab types in order.
        fun tabs(type: CompetitionType, qualifiers: Boolean) =
            MatchCenterViewModel("2001", CompetitionEntity("21", "2019", true, qualifiers, "c", type, LiveFeedType.F13, "c"), "120")
                .tabs.value!!.map { it.type }
        // A league without that flag gets every Type, in declaration order.
        assertEquals(Type.values().toList(), tabs(CompetitionType.LEAGUE, false))
        // A cup loses only the standings tab.
        assertEquals(Type.values().toList() - Type.STANDINGS, tabs(CompetitionType.CUP, false))
        // A league with the flag loses both the standings and the results tabs.
        assertEquals(Type.values().toList() - Type.STANDINGS - Type.RESULTS, tabs(CompetitionType.LEAGUE, true))
    }

    @Test
    fun headerPlaceAndColourFollowTheStanding() {
        val mapper = koin.get<MatchCenterStandingsMapper>()
        // Only the rank and the evolution vary between calls. All the other standing values stay
        // fixed.
        fun standing(rank: Int, evolution: StandingsEvolutionEntity) = SoccerStandingsEntity(rank,
            SoccerTeamEntity("120", name = "Cylario"), 10, 20, 6, 2, 2, 15, 8, null, evolution)
        // Rank 3 with evolution UP maps to the label "3°" with the positive colour, and the whole
        // result is compared by equality.
        assertEquals(MatchCenterStandingUi("3°", R.color.standings_evolution_positive), mapper.mapStandings(standing(3, StandingsEvolutionEntity.UP)))
        assertEquals(R.color.standings_evolution_negative, mapper.mapStandings(standing(4, StandingsEvolutionEntity.DOWN))?.color)
        assertEquals(R.color.standings_evolution_neutral, mapper.mapStandings(standing(5, StandingsEvolutionEntity.UNKNOWN))?.color)
        // A null standing gives a null result rather than a default value.
        assertNull(mapper.mapStandings(null))
    }

    companion object {
        /**
         * The insertion order here is the expected order of the pager's tabs, and tab() uses this
         * map to turn a Type into its title.
         */
        private val titles = mapOf(
            Type.LIVE_FEED to R.string.matchcenter_tab_live_feed, Type.HIGHLIGHTS to R.string.matchcenter_tab_highlights,
            Type.LINEUPS to R.string.matchcenter_tab_lineups, Type.STATISTICS to R.string.matchcenter_tab_statistics,
            Type.MATCH_INFO to R.string.matchcenter_tab_match_info, Type.NEWS to R.string.matchcenter_tab_news,
            Type.VIDEOS to R.string.matchcenter_tab_videos, Type.RESULTS to R.string.matchcenter_tab_results,
            Type.STANDINGS to R.string.matchcenter_tab_standings)

        /**
         * Set once in startServer before the first test, and stopped in stopServer after the last.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
