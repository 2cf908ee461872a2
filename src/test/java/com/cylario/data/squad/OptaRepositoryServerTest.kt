/*
 * Exercises the men's Opta calls of OptaRepository, as resolved from the data graph, against a
 * StubServer started once for the class. Each test builds a fresh Koin graph through the lazy
 * competitions property, which also sets the repository field and runs the config load before
 * looking up the men's competitions by id. The tests then cover standings, the calendar with live
 * results, round results, match detail, commentary, preview and season players.
 */
package com.cylario.data.squad

import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.squad.EventType
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.core.repositories.squad.PreviousMeetingResults
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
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

/** The men's Opta feeds through OptaRepositoryImpl, as the data modules build it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OptaRepositoryServerTest {

    /**
     * Assigned only inside the competitions initializer, so it can be read only after that lazy
     * value has been touched.
     */
    private lateinit var opta: OptaRepository
    /**
     * by lazy runs once per instance, and JUnit makes a new instance for each test, so each test
     * starts its own graph, which tearDown stops.
     */
    private val competitions by lazy {
        startDataGraph(ApplicationProvider.getApplicationContext()).let { koin ->
            opta = koin.get()
            // the app's exact time is the server's, as the splash's config load keeps it
            koin.get<ConfigRepository>().loadConfig().blockingAwait()
            // Keyed by competition id so tests can pick "21", "5" or "99" directly.
            koin.get<ConfigProvider>().getConfig().getCompetitions(SquadType.MEN).associateBy { it.id }
        }
    }

    /**
     * Touching competitions here forces the lazy setup before any test body runs. Without it, a
     * test that starts with opta, as the standings test does, would find the lateinit field unset.
     */
    @Before
    fun setUp() {
        competitions
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun standingsCalendarWithLiveResultsAndRoundResults() {
        // single() throws unless the league result holds exactly one group.
        val table = opta.getStandings("21", "2019", "120").blockingGet().groups.single().standings
        assertEquals(10, table.size)
        assertEquals(listOf("120" to 33, "128" to 31), table.take(2).map { it.team.teamId to it.points })
        // the cup is played in groups: only the club's group is kept
        assertEquals(listOf("120", "124", "132", "131"),
            opta.getStandings("99", "2019", "120").blockingGet().groups.single().standings.map { it.team.teamId })

        val calendar = opta.getCalendarMatches(true, competitions.getValue("21"), "120").blockingGet()
        // The expected order is the repository's, not ascending id, since 2002 comes before 2001.
        assertEquals(listOf("2002", "2001", "2003", "2004", "2005", "2006"), calendar.map { it.matchId })
        assertEquals(listOf(MatchStatus.FINISHED, MatchStatus.FINISHED, MatchStatus.LIVE), calendar.take(3).map { it.matchStatus })
        // Every match after the first three is still to be played.
        assertTrue(calendar.drop(3).all { it.isPreMatch })
        val live = calendar[2]
        assertEquals(listOf(1, 1), listOf(live.homeScore.score, live.awayScore.score))
        // JUnit prints the first argument, the match time title, on failure. The minute depends on
        // the exact time set by the config load, so a two-minute range is accepted.
        assertTrue(live.matchTime.title, live.matchTime.mainMinutesValue in 67..68)
        // The home team of 2001 is named Cylario.
        assertEquals("Cylario", calendar[1].homeTeam.name)

        val round = opta.getRoundResults(competitions.getValue("21"), "15").blockingGet()
        assertEquals(5, round.size)
        // groupingBy with eachCount tallies the round's five matches by status: 2 + 2 + 1 = 5.
        assertEquals(mapOf(MatchStatus.FINISHED to 2, MatchStatus.LIVE to 2, MatchStatus.POSTPONED to 1),
            round.groupingBy { it.matchStatus }.eachCount())
        // The single lookup for match 2003 agrees with the calendar, which shows it LIVE.
        assertEquals(MatchStatus.LIVE, opta.findMatchResult("21", "2019", "2003").blockingGet().get().matchStatus)
    }

    @Test
    fun finishedMatchDetailAndItsCommentary() {
        val match = opta.getMatchDetail("2001").blockingGet()
        assertEquals(MatchStatus.FINISHED, match.matchStatus)
        assertEquals(listOf(2, 1), listOf(match.homeScore.score, match.awayScore.score))
        // Goals list their scorers in order, and the player is nullable, hence the safe call.
        assertEquals(listOf("1020", "1014"), match.homeScore.goals!!.map { it.player?.playerId })
        val home = match.homeTeam.players!!
        // 4-3-3: the keeper alone, then the back four from the right
        assertEquals(PlayerItem.Position(0, 0), home.first { it.playerId == "1001" }.lineupPosition)
        assertEquals(PlayerItem.Position(1, 3), home.first { it.playerId == "1009" }.lineupPosition)
        // Player 1012 played 84 minutes before going off.
        assertEquals(84 to true, home.first { it.playerId == "1012" }.let { it.minutesPlayed to it.isSubstituteOut })
        assertEquals(1 to 1, home.first { it.playerId == "1014" }.let { it.goals to it.assists })
        assertTrue(home.first { it.playerId == "1023" }.isSubstituteIn)
        // Away player 1110 has one yellow-red card.
        assertEquals(1, match.awayTeam.players!!.first { it.playerId == "1110" }.yellowRedCards)
        // The events counted by type: 3 goals, 3 yellows, 1 second yellow and 4 substitutions.
        assertEquals(mapOf(EventType.GOAL to 3, EventType.YELLOW_CARD to 3, EventType.SECOND_YELLOW_CARD to 1, EventType.SUBS to 4),
            match.events.groupingBy { it.type }.eachCount())
        assertEquals(56, match.homeTeam.stat!!.possessionPercent)
        assertEquals("Marco Guidi", match.matchInfo!!.refereeName)
        assertEquals("61234", match.matchInfo!!.attendance)

        val events = opta.getMatchEvents("2001", competitions.getValue("21")).blockingGet()
        // Commentary for 2001 has 22 entries, and the first is the end of the second half, so the
        // list runs from the end of the match back to kick-off.
        assertEquals(22, events.size)
        assertEquals("end 2", events.first().type)
        assertTrue(events.first().comment!!.startsWith("Match ends"))
        // the tournament's live text is the short feed: key events only
        assertEquals(listOf("end 2", "goal", "substitution", "start", "end 1", "yellow card", "goal", "start"),
            opta.getMatchEvents("2010", competitions.getValue("5")).blockingGet().map { it.type })
    }

    @Test
    fun previewOfTheNextMatchAndSeasonPlayers() {
        val preview = opta.getMatchPreview("2004", competitions.getValue("21")).blockingGet()
        assertEquals("Cylario" to "Atletico Fiume", preview.homeTeamName to preview.awayTeamName)
        // Form strings for home and away, five results each.
        assertEquals("WWWWD" to "LDWWW", preview.homeForm to preview.awayForm)
        // league and cup meetings: Cylario won three, drew one, lost one
        assertEquals(PreviousMeetingResults(3, 1, 1), preview.previousMeetingResults)

        val players = opta.getPlayersList("21", "2019", "120").blockingGet()
        // The squad table for competition 21 has 24 players.
        assertEquals(24, players.size)
        val striker = players.first { it.playerId == "1020" }
        assertEquals(11, striker.playerStat!!.goals!!.goalsTotal)
        assertEquals(14, striker.teamStat!!.matches)
        // The !! means every player must have a playerStat with goals; the squad's goals add up to
        // 30, of which 11 belong to 1020.
        assertEquals(30, players.sumOf { it.playerStat!!.goals!!.goalsTotal })
        // another competition, another season table
        assertEquals(5, opta.getPlayersList("99", "2019", "120").blockingGet().sumOf { it.playerStat!!.goals!!.goalsTotal })
    }

    companion object {
        /**
         * Set once in startServer and shared by every test in the class.
         */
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
