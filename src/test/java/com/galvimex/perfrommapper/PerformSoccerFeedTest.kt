/*
 * Reads canned JSON match and standings responses through PerformSoccerApiService from a
 * MockWebServer. It maps them with the soccer mappers into domain entities and checks ids, dates,
 * round types, status, match time, scores and standings rows. fetchMatches is shared by three
 * tests: it serves matches.json, fetches with fixed season and team ids, maps each match and keys
 * the result by matchId. Matches the mapper returns null for are left out. A last test builds
 * standings rows straight from JSON with Gson to check their equality.
 */
package com.galvimex.perfrommapper

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchPeriod
import com.galvimex.domainmodels.soccer.SoccerMatchTimeStatus
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.perform.basketball.standing.BasketballRankingItem
import com.galvimex.perform.soccer.standing.Standing
import com.galvimex.perfrommapper.common.MatchCommonMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchDetailMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTeamMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTimeMapper
import com.galvimex.perfrommapper.soccer.SoccerStandingsMapper
import com.google.gson.Gson
import com.synedor.performservice.PerformSoccerApiService
import com.synedor.performservice.util.PerfromServiceFactory
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Perform JSON feeds read through the service factory and mapped as the app's PerformModule wires
 * the mappers.
 */
class PerformSoccerFeedTest {

    /**
     * Started in setUp rather than at construction, and shut down after each test.
     */
    private val server = MockWebServer()
    private lateinit var api: PerformSoccerApiService

    /**
     * One MatchCommonMapper instance is shared by the match mapper and its detail mapper.
     */
    private val commonMapper = MatchCommonMapper()
    private val matchMapper = SoccerMatchMapper(
            SoccerMatchTeamMapper(), SoccerMatchTimeMapper(), commonMapper, SoccerMatchDetailMapper(commonMapper))

    @Before
    fun setUp() {
        server.start()
        // The base URL comes from the running server, so it must be started first.
        api = PerfromServiceFactory.createApiService(OkHttpClient(), server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one body. Each test serves before it fetches.
     */
    private fun serve(file: String) =
            server.enqueue(MockResponse().setBody(javaClass.getResource("/perform/$file")!!.readText()))

    private fun fetchMatches(): Map<String, SoccerMatchEntity> {
        serve("matches.json")
        val response = api.getMatches(seasonId = "season1", teamId = "t1").blockingGet()
        // associateBy builds an insertion-ordered map, so keys list in feed order. A repeated
        // matchId would keep the last match.
        return response.matches!!.mapNotNull { matchMapper.mapMatchEntity(it) }.associateBy { it.matchId }
    }

    @Test
    fun matchFeedMapsToDomainMatches() {
        val matches = fetchMatches()

        // Besides seasonId as tmcl and teamId as ctst, the service always adds status=all,
        // live=yes and a page size of 1000.
        assertEquals("/soccerdata/match?status=all&live=yes&_pgSz=1000&tmcl=season1&ctst=t1",
                server.takeRequest().path)
        // m7 has no away team and is dropped
        assertEquals(listOf("m1", "m2", "m3", "m4", "m5", "m6"), matches.keys.toList())
        val match = matches.getValue("m1")
        assertEquals(listOf("t1", "Milan", "MIL", "t2"),
                listOf(match.homeTeam.teamId, match.homeTeam.shortName, match.homeTeam.abbreviation, match.awayTeam.teamId))
        assertEquals(1580586300000L, match.date.time) // 2020-02-01T19:45:00Z
        // A match with a kick-off time is not to be announced.
        assertFalse(match.isTba)
        // The round id stays a String while roundNumber is parsed to an Int.
        assertEquals(listOf("21", 21, SoccerRoundTypeEntity.MATCH_DAY), match.matchInfo.round.let {
            listOf(it.roundId, it.roundNumber, it.roundType)
        })
        // Attendance is mapped to an Int.
        assertEquals(listOf("v1", "Vismara", 1200), match.matchInfo.venue!!.let { listOf(it.id, it.name, it.attendance) })
        assertEquals("Serie A Femminile", match.matchInfo.competition!!.name)
        // m4 and m5 have cup round types instead of a match day.
        assertEquals(SoccerRoundTypeEntity.FINAL, matches.getValue("m4").matchInfo.round.roundType)
        assertEquals(SoccerRoundTypeEntity.SEMI_FINAL, matches.getValue("m5").matchInfo.round.roundType)

        // no kick-off time: to be announced, kept on its day
        val tba = matches.getValue("m6")
        assertTrue(tba.isTba)
        assertEquals(1583625600000L, tba.date.time) // 2020-03-08T00:00:00Z
    }

    @Test
    fun statusAndTimeFollowTheMatchPeriod() {
        val matches = fetchMatches()
        // Packs match status and the match-time fields into one list, so each case is a single
        // assertion.
        fun time(id: String) = matches.getValue(id).matchTime.let {
            listOf(matches.getValue(id).matchStatus, it.status, it.mainMinutesValue, it.additionalMinutesValue, it.period)
        }

        // second half, minute 93: 90 + 3 added
        assertEquals(listOf(MatchStatusEntity.LIVE, SoccerMatchTimeStatus.LIVE, 90, 3, SoccerMatchPeriod.SECOND_HALF), time("m1"))
        // The title joins the main and added minutes: 90 + 3 gives "93".
        assertEquals("93", matches.getValue("m1").matchTime.title)
        // At half time the main minutes read 0 and the added field holds 45, while the match
        // status stays LIVE.
        assertEquals(listOf(MatchStatusEntity.LIVE, SoccerMatchTimeStatus.HALFTIME, 0, 45, SoccerMatchPeriod.HALF_TIME), time("m2"))
        // Finished and not-started matches have zero minutes and no period.
        assertEquals(listOf(MatchStatusEntity.FINISHED, SoccerMatchTimeStatus.FINISHED, 0, 0, null), time("m3"))
        // During a shootout the added field holds 120.
        assertEquals(listOf(MatchStatusEntity.LIVE, SoccerMatchTimeStatus.SHOOTOUT, 0, 120, SoccerMatchPeriod.SHOOTOUT), time("m4"))
        assertEquals(listOf(MatchStatusEntity.PRE_MATCH, SoccerMatchTimeStatus.FIXTURE, 0, 0, null), time("m6"))
    }

    @Test
    fun scoresIncludePenaltiesAndOnlyForLiveOrPlayedMatches() {
        val matches = fetchMatches()
        // Pairs the regular score with the penalty score for one match.
        fun scores(id: String) = matches.getValue(id).matchInfo.let { listOf(it.score, it.penaltyScore) }

        // No shootout, so the penalty score is null.
        assertEquals(listOf(ScoreEntity(2, 0), null), scores("m1"))
        assertEquals(listOf(ScoreEntity(3, 1), null), scores("m3"))
        // m4 is 1-1, then 2-1 on penalties.
        assertEquals(listOf(ScoreEntity(1, 1), ScoreEntity(2, 1)), scores("m4"))
        assertEquals(listOf(ScoreEntity(2, 2), ScoreEntity(3, 4)), scores("m5"))
        // A match not yet played has null scores, not 0-0.
        assertEquals(listOf(null, null), scores("m6"))
        // liveData repeats the final score for m3. m2 also carries its half-time score, 0-1.
        assertEquals(ScoreEntity(3, 1), matches.getValue("m3").liveData!!.score)
        assertEquals(ScoreEntity(0, 1), matches.getValue("m2").liveData!!.htScore)
    }

    @Test
    fun standingsFeedMapsStagesInOrderWithTheirGroups() {
        serve("standings.json")
        val response = api.getStandings(seasonId = "season2").blockingGet()
        // The request's type=total comes from the service. The mapper is handed "total" separately
        // to pick which divisions become groups.
        val stages = SoccerStandingsMapper().mapStandingsForStages(response, "total")

        assertEquals("/soccerdata/standings?type=total&tmcl=season2", server.takeRequest().path)
        // Stages keep feed order, and a stage with no matching divisions has no groups.
        assertEquals(listOf("st0", "st1", "st2"), stages.map { it.id })
        assertTrue(stages[0].groups.isEmpty())
        // only the "total" divisions, in feed order
        val groups = stages[1].groups
        // Group B comes before Group A: feed order, not sorted.
        assertEquals(listOf("gB" to "Group B", "gA" to "Group A"), groups.map { it.id to it.name })
        // groups[1] is Group A.
        val rows = groups[1].standings
        assertEquals(listOf(1, 2, 3, 4), rows.map { it.rank })
        val milan = rows[0]
        assertEquals(listOf("t1", "Milan Women", "Milan", "MIL"),
                milan.team.let { listOf(it.teamId, it.name, it.shortName, it.abbreviation) })
        // Seven points from two wins and a draw: 2 × 3 + 1.
        assertEquals(listOf(3, 7, 2, 1, 0, 6, 2), milan.let {
            listOf(it.matchesPlayed, it.points, it.matchesWon, it.matchesDrawn, it.matchesLost, it.goalsFor, it.goalsAgainst)
        })
        // One row per evolution value, including UNKNOWN.
        assertEquals(listOf(StandingsEvolutionEntity.UP, StandingsEvolutionEntity.DOWN, StandingsEvolutionEntity.SAME,
                StandingsEvolutionEntity.UNKNOWN), rows.map { it.evolution })
        // The total rows have no roundId.
        assertNull(milan.roundId)
    }

    @Test
    fun rowsOfOneContestantAreEqualAndHashAlike() {
        val gson = Gson()
        // Two rows for one contestant with different ranks. Soccer reads rank as a JSON number,
        // basketball as a string.
        val soccer = listOf(1, 2).map { gson.fromJson("""{"contestantId":"t1","rank":$it}""", Standing::class.java) }
        val basket = listOf(1, 2).map { gson.fromJson("""{"contestantId":"t1","rank":"$it"}""", BasketballRankingItem::class.java) }
        // The set keeps one row of each kind, so rank takes no part in equals or hashCode.
        assertEquals(1, soccer.toHashSet().size)
        assertEquals(1, basket.toHashSet().size)
    }
}
