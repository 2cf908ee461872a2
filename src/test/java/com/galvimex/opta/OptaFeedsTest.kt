/*
 * Checks the XML feed service against canned files. Each test queues a resource from /opta on a
 * MockWebServer and calls one service method through fetch(). It then compares the parsed model
 * field by field. fetch() also asserts the request path, so the query each method builds is
 * covered. The service runs on Schedulers.trampoline(), so its work runs on the calling thread and
 * blockingGet hands back the parsed result directly.
 */
package com.galvimex.opta

import com.galvimex.models.sport.Match.LivePeriod
import com.galvimex.models.sport.Match.Status
import com.galvimex.opta.service.OptaApiServiceXml
import com.galvimex.opta.utils.OptaServiceFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant

class OptaFeedsTest {

    /**
     * Started at construction. JUnit makes a new instance per test, so each test gets its own
     * server, shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }
    private val service = OptaServiceFactory.createServiceXml(
        OkHttpClient(), server.url("/").toString(), scheduler = Schedulers.trampoline()
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues exactly one response and takes exactly one request per call, so two fetches in one
     * test pair up in order.
     */
    private fun <T> fetch(file: String, query: String, call: OptaApiServiceXml.() -> Single<T>): T {
        // The !! fails the test if the file is not on the test classpath.
        server.enqueue(MockResponse().setBody(javaClass.getResource("/opta/$file")!!.readText()))
        return service.call().blockingGet()
            .also { assertEquals("/competition.php?$query", server.takeRequest().path) }
    }

    /**
     * Expected dates are written as UTC instants and compared as epoch milliseconds.
     */
    private fun millis(utc: String) = Instant.parse(utc).toEpochMilli()

    @Test
    fun fixturesAndLiveResults() {
        // Destructuring takes the first three matches in feed order, so the file must hold at
        // least three.
        val (played, final, postponed) = fetch("f1.xml", "feed_type=F1&competition=21&season_id=2019") {
            getCompetitionF1("21", "2019")
        }.matchData
        // Ids compare as Strings and scores and match day as Ints. A value of the other type fails
        // equals.
        assertEquals(listOf("1001", "120", "Milan", "128", 2, 1, "120", "21", "San Siro", 1), with(played) {
            listOf(id, homeTeamId, homeTeamName, awayTeamId, homeTeamScore, awayTeamScore, matchWinner, competitionId, venueName, matchInfo.matchDay)
        })
        // UK local kick-off, summer and winter time
        assertEquals(listOf(millis("2019-08-24T18:45:00Z"), millis("2019-12-01T14:00:00Z")), listOf(played.date, final.date))
        // A postponed match carries no live period.
        assertEquals(listOf(Status.POSTMATCH to LivePeriod.FULL_TIME, Status.PREMATCH to LivePeriod.PRE_MATCH, Status.POSTPONED to null),
            listOf(played, final, postponed).map { it.status to it.livePeriod })
        assertEquals("Final", final.roundName)

        val (full, shootout) = fetch("f26.xml", "feed_type=F26&competition=21&season_id=2019") {
            getCompetitionF26("21", "2019")
        }.results
        // The penalty scores 4-3 come from the second result, the shootout.
        assertEquals(listOf("1001", "Full Time", "FULL", 2, 1, 4, 3), listOf(full.gameId, full.period, full.matchStatus,
            full.homeTeam.score, full.awayTeam.score, shootout.homeTeam.penScore, shootout.awayTeam.penScore))
        // without a timestamp the kick-off stands in
        assertEquals(listOf(millis("2019-08-24T19:49:30Z"), final.date),
            listOf(full.parseTimestamp(played).time, shootout.parseTimestamp(final).time))
    }

    @Test
    fun standings() {
        val table = fetch("f3.xml", "feed_type=F3&competition=21&season_id=2019") { getCompetitionF3("21", "2019") }.standings
        // A null roundId marks a table without groups.
        assertEquals(listOf("128", "Inter", "128", null, 1, 2, 6, 2, 0, 0, 6, 1, 3), with(table[0]) {
            listOf(teamId, teamName, team.teamId, roundId, position, played, points, won, drawn, lost, getFor(), getAgainst(), startDayPosition)
        })
        assertEquals(-1, table[1].startDayPosition)

        // With a null competition and season, the query carries only feed_type=F3.
        val groups = fetch("f3-groups.xml", "feed_type=F3") { getCompetitionF3(null, null) }.standings
        // In grouped standings, each row's roundId holds its group.
        assertEquals(listOf("Milan" to "1", "Inter" to "2"), groups.map { it.teamName to it.roundId })
    }

    @Test
    fun matchDetail() {
        val match = fetch("f9.xml", "feed_type=F9&game_id=1001") { getMatchDetailsF9("1001") }.matchData
        // A match can be LIVE with its period at SHOOT_OUT.
        assertEquals(listOf("1001", "21", 1, "Milan", millis("2019-08-24T18:45:00Z"), Status.LIVE, LivePeriod.SHOOT_OUT),
            with(match) { listOf(id, competitionId, gameWeek, homeTeamName, date, status, livePeriod) })
        // The stat value is kept as the raw feed string, offset included.
        assertEquals("20190824T205003+0100", match.getStatByName("second_half_start").value)
        // Order is regular score 2-2, then penalty score 2-1, then shootout 2-1.
        assertEquals(listOf(2, 2, 2, 1, 2, 1), with(match) {
            listOf(homeTeamScore, awayTeamScore, homePenaltyScore, awayPenaltyScore, homePenaltyShootout, awayPenaltyShootout)
        })

        val home = match.homeTeamData
        val away = match.awayTeamData
        // Goals keep feed order. The second home goal is flagged as an own goal.
        assertEquals(listOf("1" to false, "12" to true), home.goals.map { it.playerId to it.isOwn })
        assertEquals(listOf(true, false, false, true), listOf(home.bookings[0].isYellow,
            away.bookings[0].isYellow, away.bookings[0].isSecondYellow, away.bookings[0].isStraightRed))
        assertEquals(listOf("4", "3", 67), with(home.substitutions[0]) { listOf(playerOnId, playerOffId, time) })
        // A stat the away side lacks gives a null value. asFloat parses 54.5.
        assertEquals(listOf("4231", null, 54.5f), listOf(home.getStatByName("formation_used").value,
            away.getStatByName("formation_used").value, home.getStatByName("possession_percentage").asFloat))

        // Home players in feed order, matched to the events above.
        val (scorer, booked, subbedOff, sub) = home.players
        assertEquals(listOf("1", "Marco Rossi", 11, 120, 0, 1, true), with(scorer) {
            listOf(id, fullName, formationPlace, getStatInt("mins_played"), getStatInt("goal_assist"), goals.size, isStart)
        })
        assertEquals(listOf(1, 1, 1, true, "Gianni"),
            listOf(booked.cards.size, subbedOff.substitutions.size, sub.substitutions.size, sub.isSubstitute, sub.knowName))
        val (striker, ownScorer) = away.players
        // Goals and own goals are separate lists per player, so the own goal counts on ownScorer
        // only.
        assertEquals(listOf(2, 0, 1, 1), listOf(striker.goals.size, striker.ownGoals.size, ownScorer.ownGoals.size, ownScorer.cards.size))
    }
}
