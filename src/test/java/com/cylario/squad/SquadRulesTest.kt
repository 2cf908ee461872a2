/*
 * Robolectric tests that check squad screen rules by building their view models directly, as the
 * screens would. They use the Koin graph from startSquadGraph and a StubServer that the companion
 * starts once for the whole class. setUp loads the config through onTheDataDay before any view
 * model exists, so competitions, team ids and the clock offset are ready. Calendar tests go
 * through calendar(), which waits for the rankings load and then for the calendar list. Single
 * tests change state underneath: an override module replaces the OPTA standings interactor, and
 * timeDiff is rewritten to move the app's clock.
 */
package com.cylario.squad

import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.analytics.MatchCenterSource
import com.cylario.core.analytics.MatchCenterType
import com.cylario.core.analytics.TicketSource
import com.cylario.core.di.ApiType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.core.repositories.squad.matchcenter.MatchCenterArgs
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab
import com.cylario.core.utils.TypedKeyQualifier
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource
import com.cylario.squad.matchcenter.flow.MatchCenterFragmentArgs
import com.cylario.squad.rankings.CompetitionUI
import com.cylario.squad.rankings.RankingsTab
import com.cylario.squad.rankings.RankingsViewModel
import com.cylario.squad.rankings.calendar.CalendarListViewModel
import com.cylario.squad.rankings.calendar.TicketsActionState
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.cylario.squad.rankings.standings.StandingsViewModel
import com.cylario.squad.rankings.standings.interactors.StandingsInteractor
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.cylario.squad.teamstats.TeamStatsTab
import com.cylario.squad.teamstats.TeamStatsViewModel
import com.cylario.squad.teamstats.list.TeamStatsListViewModel
import com.cylario.squad.teamstats.list.models.PlayerStatItemUI
import com.cylario.stubserver.StubServer
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import io.reactivex.Single
import okhttp3.HttpUrl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the squad screens rest on, through their view models as the screens build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SquadRulesTest {

    private lateinit var koin: Koin

    /**
     * Each test gets a new graph with a drawer call list it never reads, and the config is loaded
     * again.
     */
    @Before
    fun setUp() {
        koin = startSquadGraph(ApplicationProvider.getApplicationContext(), mutableListOf())
        onTheDataDay(koin)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Every call builds new view models, so navigation state starts empty; repository state such
     * as the deep link item persists across calls.
     */
    private fun calendar(squad: SquadType): CalendarListViewModel {
        val rankings = RankingsViewModel(squad, MenuType.CALENDAR_RESULTS, null,
            koin.get<ConfigProvider>().getConfig().getHomeTeamId(squad))
        // the screen's own first load ends before the calendar page asks again, as when the page is swiped to
        waitFor("$squad matches") { rankings.allMatches.value != null }
        val calendar = CalendarListViewModel(rankings)
        waitFor("$squad calendar") { !calendar.baseDataState.contentData.value.isNullOrEmpty() }
        return calendar
    }

    /**
     * Returns null when nothing was navigated. The safe cast fails on any other NavigationCommand
     * type, and the assertion fails on any destination other than the match center.
     */
    private fun CalendarListViewModel.opened(): MatchCenterArgs? = (navigationCommand.value as NavigationCommand.To?)
        ?.also { assertEquals(R.id.action_calendarFragment_to_matchCenterFragment, it.actionId) }
        ?.let { MatchCenterFragmentArgs.fromBundle(it.args!!).matchcenterArgs }

    @Test
    fun aCupOrQualifiersHaveNoStandingsTab() {
        val rankings = RankingsViewModel(SquadType.MEN, MenuType.STANDINGS, null, "120")
        val all = rankings.tabs.value!!
        assertEquals(listOf(RankingsTab.Type.CALENDAR_AND_RESULTS, RankingsTab.Type.STANDINGS), all.map { it.type })
        // Competition "99" appears only under the calendar tab, so it has no standings.
        assertEquals(listOf("21", "99", "5"), all[0].competitionEntities.map { it.id })
        assertEquals(listOf("21", "5"), all[1].competitionEntities.map { it.id })
        // selectCompetition takes an index into the competitions list, so the cup's position is
        // looked up, not its id.
        val cup = rankings.competitionsInfo.value!!.competitions
            .indexOfFirst { it is CompetitionUI.SingleCompetitionUi && it.competitionEntity.id == "99" }
        rankings.selectCompetition(cup)
        assertEquals(listOf(RankingsTab.Type.CALENDAR_AND_RESULTS), rankings.tabs.value!!.map { it.type })
        assertEquals(cup, rankings.competitionsInfo.value!!.selectedCompetition)
    }

    @Test
    fun finishedMenMatchesOpenTheMatchCenterAndADeepLinkOpensItOnce() {
        val men = calendar(SquadType.MEN)
        val matches = men.baseDataState.contentData.value!!.map { it.data as RankingsMatchUI }
        val finished = matches.first { it.match.matchItem.isFinished }
        finished.onMatchCenterButtonClick()
        val competition = finished.match.matchItem.competitionId
        // The match center button gives no initial tab and the MATCH_CENTER type, while the report
        // button below gives the NEWS tab and MATCH_REPORT.
        assertEquals(MatchCenterArgs(finished.id, competition, null, MatchCenterType.MATCH_CENTER, MatchCenterSource.CALENDAR), men.opened())
        finished.onMatchReportButtonClick()
        assertEquals(MatchCenterArgs(finished.id, competition, MatchCenterTab.Type.NEWS, MatchCenterType.MATCH_REPORT, MatchCenterSource.CALENDAR), men.opened())

        // the women's matches open nothing
        val women = CalendarListViewModel(RankingsViewModel(SquadType.WOMEN, MenuType.CALENDAR_RESULTS, null, "cylariowomen"))
        // The same match and competition ids from a women's view model must leave
        // navigationCommand null.
        women.onMatchCenterClick(finished.id, competition)
        assertNull(women.navigationCommand.value)

        val deepLinks = koin.get<DeepLinksRepository>()
        // Worked example: path "21/serie-a/2001?tab=lineup" should open match "2001" in
        // competition "21" on the LINEUPS tab.
        deepLinks.item = DeepLinkEntity("21/serie-a/2001?tab=lineup", DeepLinkType.MATCH)
        assertEquals(MatchCenterArgs("2001", "21", MatchCenterTab.Type.LINEUPS, MatchCenterType.MATCH_CENTER, MatchCenterSource.CALENDAR),
            calendar(SquadType.MEN).opened())
        // Opening the link consumes it, so a later calendar opens nothing.
        assertNull(deepLinks.item)
        assertNull(calendar(SquadType.MEN).navigationCommand.value)
    }

    @Test
    fun groupStandingsScrollToTheClubRowOfALaterGroup() {
        // Only rank and team id vary, so the ordering depends on the group layout alone.
        fun row(rank: Int, team: String) = SoccerStandingsEntity(rank, SoccerTeamEntity(team, name = team), 2, 3, 1, 0, 1, 2, 2, null,
            StandingsEvolutionEntity.SAME)
        val stage = SoccerStandingStageEntity("s", "Groups", listOf(
            SoccerStandingGroupEntity("a", "Group A", listOf(row(1, "t1"), row(2, "t2"), row(3, "t3"))),
            SoccerStandingGroupEntity("b", "Group B", listOf(row(1, "t4"), row(2, "120"), row(3, "t5")))))
        // With override = true this replaces the OPTA binding from squadModule, so the view model
        // receives this two-group stage whatever ids it asks for.
        loadKoinModules(module(override = true) {
            factory<StandingsInteractor>(TypedKeyQualifier(StandingsInteractor::class, ApiType.OPTA.name)) {
                object : StandingsInteractor {
                    override fun getStandings(competitionId: String, seasonId: String, teamId: String) = Single.just(stage)
                }
            }
        })
        val league = koin.get<ConfigProvider>().getConfig().getCompetitions(SquadType.MEN).first()
        val standings = StandingsViewModel("120", listOf(league), SquadType.MEN)
        waitFor("standings") { standings.scrollToPosition.value != null }
        val cells = standings.baseDataState.contentData.value!!
        // header A, its three rows, header B, its first row (under the sticky header), then the club
        assertEquals(5, standings.scrollToPosition.value)
        // By the layout above the club sits at cell 6, one past the scroll target.
        assertEquals("120", (cells[6].data as StandingsUI).standingItem.team.teamId)
    }

    @Test
    fun teamStatsRankingsAreOrderedByTheValueTheyShow() {
        val stats = TeamStatsViewModel()
        waitFor("team stats") { stats.players.value != null }
        fun player(id: String, tackles: Int, won: Int, passes: Int, accurate: Int): PlayerEntity {
            // Each player is a copy of the first loaded player that has stats, changed only in id,
            // position and the tackle and pass numbers.
            val base = stats.players.value!!.first { it.playerStat != null }
            val stat = base.playerStat!!
            return base.copy(playerId = id, positionType = PlayerPosition.DEFENDER, playerStat = stat.copy(
                tackles = tackles, tacklesWon = won, passes = stat.passes.copy(passesTotal = passes, passesSuccessfull = accurate)))
        }
        val tackles = TeamStatsListViewModel(stats, TeamStatsTab.TACKLES)
        val passes = TeamStatsListViewModel(stats, TeamStatsTab.PASSES)
        // Setting the shared players LiveData feeds both list view models at once.
        stats.players.value = listOf(player("a", 30, 10, 900, 600), player("b", 20, 15, 800, 700))
        fun TeamStatsListViewModel.shown() = baseDataState.contentData.value!!.map { (it.data as PlayerStatItemUI).let { p -> p.player.playerId to p.value } }
        // The order follows the shown value, not the raw total. Tackles show tackles won, b 15
        // before a 10, although a has 30 tackles to b's 20. Passes show accurate passes, b 700
        // before a 600, although a made 900.
        assertEquals(listOf("b" to "15", "a" to "10"), tackles.shown())
        assertEquals(listOf("b" to "700", "a" to "600"), passes.shown())
    }

    @Test
    fun ticketsShowOnlyForFixturesAtLeastTheCountdownAheadOfTheServerTime() {
        // Each call builds a new calendar, so it reads whatever timeDiff is current.
        fun ticketed() = calendar(SquadType.MEN).baseDataState.contentData.value!!
            .map { (it.data as RankingsMatchUI).match }.filter { it.hasTickets }.map { it.matchItem.matchId }
        // the server's time, the data's moment: 2004 and 2006, on sale, are a week and four weeks ahead
        assertEquals(listOf("2004", "2006"), ticketed())
        // 47 hours before 2004's kick-off (2019-12-22 14:00 UK time) it is within the 48-hour countdown
        koin.get<ConfigPrefsDataSource>().timeDiff = 1577023200000L - 47 * 3_600_000L - System.currentTimeMillis()
        assertEquals(listOf("2006"), ticketed())
    }

    @Test
    fun ticketLinksCarryTheCampaignParameters() {
        val tickets = koin.get<TicketsActionState>()
        val match = calendar(SquadType.MEN).baseDataState.contentData.value!!.map { (it.data as RankingsMatchUI).match }
            .first { it.hasTickets }
        // a link without a query of its own starts one
        tickets.onTicketsButtonClick(match.copy(ticketsUrl = LocalizedString("http://localhost:8089/web/it/t", "http://localhost:8089/web/en/t"),
            showPopupBeforeUrlOpen = false), TicketSource.CALENDAR)
        // the sign-on server reads the whole link, its own query included, from return_url
        val url = HttpUrl.get(tickets.openUrl.value!!).queryParameter("return_url")!!
        // The URL is the failure message. The campaign value is the home and away team names
        // joined with no separator.
        assertTrue(url, url.contains("/t?utm_source=acm_app&utm_medium=app&utm_campaign=" +
            match.matchItem.homeTeam.name + match.matchItem.awayTeam.name))
    }

    /**
     * The server lives for the whole class, so it starts before the first test's setUp loads the
     * config and stops after the last test.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.create().start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
