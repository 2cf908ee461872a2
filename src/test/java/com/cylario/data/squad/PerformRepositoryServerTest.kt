/*
 * Checks the women's and youth fixtures and standings through PerformRepository, resolved from a
 * Koin graph built inside the test, against a StubServer that runs for the whole class. The club's
 * competitions and home team id come from the ConfigProvider's current config, with no load from
 * the server first. League fixtures, cup fixtures with penalties, the league table and the youth
 * table are then checked one after another.
 */
package com.cylario.data.squad

import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.perform.PerformRepository
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The women's and youth fixtures and standings through PerformRepositoryImpl (signed requests) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PerformRepositoryServerTest {

    @After
    fun tearDown() {
        // Drops the global Koin graph so the next test can start its own.
        stopKoin()
    }

    @Test
    fun fixturesOfTheTeamAndStandingsOfTheSeason() {
        val koin = startDataGraph(ApplicationProvider.getApplicationContext())
        val perform = koin.get<PerformRepository>()
        val config = koin.get<ConfigProvider>().getConfig()
        // The destructuring takes the first two women's competitions and throws if there are fewer
        // than two.
        val (league, cup) = config.getCompetitions(SquadType.WOMEN)
        val team = config.getHomeTeamId(SquadType.WOMEN)

        val fixtures = perform.getFixtures(team, league, league.seasonId, SquadType.WOMEN).blockingGet()
        // Only the club's fixtures are returned, and in this order.
        assertEquals(listOf("wl1001", "wl1003", "wl1005", "wl1007", "wl1009"), fixtures.map { it.matchId })
        assertTrue(fixtures.all { team in listOf(it.homeTeam.teamId, it.awayTeam.teamId) })
        assertEquals(listOf(MatchStatus.FINISHED, MatchStatus.FINISHED, MatchStatus.LIVE, MatchStatus.PRE_MATCH, MatchStatus.PRE_MATCH),
            fixtures.map { it.matchStatus })
        // The live fixture's minute value is 58.
        assertEquals(58, fixtures[2].matchTime.mainMinutesValue)
        assertTrue(fixtures[4].isTba)
        // the cup's quarter-final went to penalties
        val quarterFinal = perform.getFixtures(team, cup, cup.seasonId, SquadType.WOMEN).blockingGet().first { it.matchId == "wc1007" }
        assertEquals(4 to 3, quarterFinal.homeScore.penaltyScore to quarterFinal.awayScore.penaltyScore)

        val standings = perform.getStandings(league.seasonId, team).blockingGet()
        assertEquals("Serie A Femminile", standings.name)
        assertEquals(listOf("cylariowomen", "lagowomen"), standings.groups.single().standings.take(2).map { it.team.teamId })
        // The youth side has exactly one competition, and with a null team id the whole table
        // comes back.
        val youth = perform.getStandings(config.getCompetitions(SquadType.YOUTH).single().seasonId, null).blockingGet()
        // The youth club's row holds 26 points.
        assertEquals(26, youth.groups.single().standings.first { it.team.teamId == "cylarioyouth" }.points)
    }

    companion object {
        /**
         * Set once in startServer and stopped in stopServer after every test has run.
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
