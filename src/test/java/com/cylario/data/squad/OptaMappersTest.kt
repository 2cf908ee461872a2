/*
 * Serves Opta XML feed files from a MockWebServer and reads them through OptaServiceFactory's XML
 * service, then maps fixtures, live results, standings and season statistics into the app's types.
 * Each fetch queues one response and makes one call, so the order of fetch calls has to match the
 * order of responses. The match mapper runs on a fixed clock, with echoing round-name and label
 * mappers whose strings reveal the arguments it passed. JUnit builds a new instance per test, so
 * each test gets its own server, which tearDown shuts down.
 */
package com.cylario.data.squad

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.MatchTime
import com.cylario.core.repositories.squad.MatchTimeStatus
import com.cylario.core.repositories.squad.Score
import com.cylario.core.repositories.squad.Team
import com.cylario.core.repositories.squad.mappers.EventTypeMapper
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.data.features.squad.mappers.F26MatchStatusMapper
import com.cylario.data.features.squad.mappers.MatchTimeMapper
import com.cylario.data.features.squad.mappers.OptaClubLogosMapper
import com.cylario.data.features.squad.mappers.OptaMatchMapper
import com.cylario.data.features.squad.mappers.PlayerStatMapper
import com.cylario.data.features.squad.mappers.TeamNamesMapper
import com.cylario.data.testCompetition
import com.cylario.data.testConfigProvider
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity
import com.galvimex.opta.service.OptaApiServiceXml
import com.galvimex.opta.utils.OptaServiceFactory
import com.synedor.optamapper.soccer.SoccerStandingsMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Opta XML feeds, served locally and read through the OptaServiceFactory, mapped as the OptaModule
 * wires the mappers.
 */
class OptaMappersTest {

    /**
     * Started when the field is created so its URL is ready for the service on the next line.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The trampoline scheduler runs the calls on the test thread, so blockingGet returns without
     * another thread getting involved.
     */
    private val service = OptaServiceFactory.createServiceXml(OkHttpClient(), server.url("/").toString(), scheduler = Schedulers.trampoline())
    /**
     * 120 is the only configured club, which is why its names come from the config and 128's come
     * from the feed.
     */
    private val config = testConfigProvider(listOf(TeamEntity("AC Milan", "120", "MIL")))
    private val competition = testCompetition("21", "2019", "Serie A TIM")

    private val labels = object : MatchTimeLabelMapper {
        override fun mapFrom(matchStatus: MatchTimeStatus, time: Int, additionalTime: Int) = "$matchStatus $time+$additionalTime"
    }
    /**
     * Opta mapping uses only the match-type overload. "Regular null 1" reads as match type
     * Regular, no round name and match day 1, and the other overload throws if it is ever called.
     */
    private val roundNames = object : RoundNameMapper {
        override fun mapFrom(roundType: SoccerRoundTypeEntity, roundName: String?, matchDay: Int?, squadType: SquadType?) = throw AssertionError()
        override fun mapFrom(matchType: String?, roundName: String?, matchDay: Int) = "$matchType $roundName $matchDay"
    }
    /**
     * Fixed to Italian as the language passed to MatchTimeMapper.
     */
    private val settings = object : SettingsRepository { override var currentLanguage = "it" }

    // 52.5 minutes after the second half of match 1001 started (live feed timestamp 20:00 UK time)
    private val matchMapper = OptaMatchMapper(
        roundNameMapper = roundNames,
        eventTypeMapper = object : EventTypeMapper { override fun mapFrom(type: String?) = type.orEmpty() },
        exactTime = ExactTime { 1566676350000L },
        clubLogosMapper = OptaClubLogosMapper(config),
        matchTimeMapper = MatchTimeMapper(labels, settings),
        teamNameMapper = TeamNamesMapper(),
        f26MatchStatusMapper = F26MatchStatusMapper()
    )

    /**
     * Shuts down the server started for this instance.
     */
    @After
    fun tearDown() = server.shutdown()

    private fun <T> fetch(file: String, call: OptaApiServiceXml.() -> Single<T>): T {
        server.enqueue(MockResponse().setBody(javaClass.getResource("/opta/$file")!!.readText()))
        return service.call().blockingGet()
    }

    /** F1 fixtures zipped with the F26 live results, as the calendar does. */
    private fun calendar(resultsFile: String): Map<String, MatchItem> {
        // Fixtures are fetched before results, which matches the order of the two queued
        // responses.
        val fixtures = fetch("f1.xml") { getCompetitionF1("21", "2019") }.matchData
        val results = fetch(resultsFile) { getCompetitionF26("21", "2019") }.results
        // find returns null for a fixture with no F26 entry, and the mapper then falls back to the
        // fixture alone, as match 1003 shows.
        return fixtures.map { data ->
            matchMapper.map(data, results.find { it.gameId == data.id }, listOf(competition), config.config.teams)
        }.associateBy { it.matchId }
    }

    @Test
    fun fixturesWithResultsMapToMatchItems() {
        val matches = calendar("f26.xml")

        val played = matches.getValue("1001")
        // The date is compared as epoch milliseconds, and matchWinner holds the winning team's id.
        assertEquals(listOf("21", "Serie A TIM", MatchStatus.FINISHED, 1566672300000L, "120"),
            listOf(played.competitionId, played.competitionName, played.matchStatus, played.date.time, played.matchWinner))
        // config names win for the club; other teams keep the feed name for both names
        assertEquals(Team("120", "AC Milan", "MIL", "http://logos.test/opta/120.png"), played.homeTeam)
        // A team missing from the config uses the feed name as both name and abbreviation.
        assertEquals(Team("128", "Inter", "Inter", "http://logos.test/opta/128.png"), played.awayTeam)
        assertEquals(listOf(Score(2, 0), Score(1, 0)), listOf(played.homeScore, played.awayScore))
        assertEquals(listOf("Regular null 1", "1", 1, "San Siro", "16"),
            listOf(played.roundName, played.roundId, played.matchDay, played.venue, played.venueId))
        // A finished match asks the label mapper for 0 minutes and 0 added, and its value is 0.
        assertEquals(MatchTime(MatchTimeStatus.FINISHED, "FINISHED 0+0", 0), played.matchTime)

        // the live feed decides status and score, penalties included
        val final = matches.getValue("1002")
        // Here "Cup Final 2" comes from match type Cup, round name Final and match day 2, and the
        // venue is an empty string.
        assertEquals(listOf(MatchStatus.LIVE, Score(1, 4), Score(1, 3), "Cup Final 2", ""),
            listOf(final.matchStatus, final.homeScore, final.awayScore, final.roundName, final.venue))
        assertEquals(MatchTimeStatus.SHOOTOUT, final.matchTime.status)

        // without a live result the fixture's own period decides
        val postponed = matches.getValue("1003")
        // The postponed fixture has no time status it can map, so it gets UNKNOWN, and its missing
        // venue id reads as an empty string.
        assertEquals(listOf(MatchStatus.POSTPONED, MatchTimeStatus.UNKNOWN, ""),
            listOf(postponed.matchStatus, postponed.matchTime.status, postponed.venueId))
    }

    @Test
    fun liveResultsGiveTheRunningMinute() {
        val matches = calendar("f26-live.xml")

        // minute 53 of the second half: 90 plus 8 added
        val live = matches.getValue("1001")
        assertEquals(listOf(MatchStatus.LIVE, Score(1, 0), Score(1, 0)), listOf(live.matchStatus, live.homeScore, live.awayScore))
        // The echoing label shows time 90 with 8 added, 98 minutes in all, while the minute value
        // stays at 90.
        assertEquals(MatchTime(MatchTimeStatus.LIVE, "LIVE 90+8", 90), live.matchTime)
        val halfTime = matches.getValue("1002")
        // A match at half-time still counts as LIVE, with HALFTIME as its time status.
        assertEquals(listOf(MatchStatus.LIVE, MatchTimeStatus.HALFTIME), listOf(halfTime.matchStatus, halfTime.matchTime.status))
    }

    @Test
    fun standingsFeedMapsToDomainStandings() {
        val mapper = SoccerStandingsMapper()
        val table = mapper.mapStandings(fetch("f3.xml") { getCompetitionF3("21", "2019") })

        // takeRequest returns the first request recorded, so this checks how the F3 call builds
        // its query from competition and season.
        assertEquals("/competition.php?feed_type=F3&competition=21&season_id=2019", server.takeRequest().path)
        // Rank order: 128 is first and 120 second.
        assertEquals(listOf(1 to "128", 2 to "120"), table.map { it.rank to it.team.teamId })
        val inter = table[0]
        // Inter's row reads as 2 played, 6 points, 2 won, 0 drawn, 0 lost, 6 goals for and 1
        // against. Two wins at three points each gives the 6 points, and a table without groups
        // has no roundId.
        assertEquals(listOf("Inter", 2, 6, 2, 0, 0, 6, 1, null), listOf(inter.team.name, inter.matchesPlayed, inter.points,
            inter.matchesWon, inter.matchesDrawn, inter.matchesLost, inter.goalsFor, inter.goalsAgainst, inter.roundId))
        // from 3rd at the start of the day to 1st; no start position known for Milan
        assertEquals(listOf(StandingsEvolutionEntity.UP, StandingsEvolutionEntity.UNKNOWN), table.map { it.evolution })

        // The queued file is served no matter what the path is, so null competition and season
        // still return the group table.
        val groups = mapper.mapStandings(fetch("f3-groups.xml") { getCompetitionF3(null, null) })
        // In the group file, each team's roundId holds its group, 1 for 120 and 2 for 128.
        assertEquals(listOf("120" to "1", "128" to "2"), groups.map { it.team.teamId to it.roundId })
    }

    @Test
    fun seasonStatisticsMapToPlayers() {
        val season = fetch("f30.xml") { getTeamCompetitionF30("21", "2019", "120") }
        // The F30 request also carries the team id as team_id.
        assertEquals("/competition.php?feed_type=F30&competition=21&season_id=2019&team_id=120", server.takeRequest().path)
        // Each player is mapped together with the team, which supplies the team-level stat.
        val players = season.team.players.map { PlayerStatMapper().mapFrom(it, season.team) }

        assertEquals(listOf("501", "502", "503"), players.map { it.playerId })
        assertEquals(listOf(PlayerPosition.GOALKEEPER, PlayerPosition.FORWARD, PlayerPosition.UNKNOWN), players.map { it.positionType })
        // teamStat.matches is 5 for each player because it is read from the team, not from the
        // player.
        assertEquals(listOf(5, 5, 5), players.map { it.teamStat!!.matches })
        val keeper = players[0].playerStat!!
        // Keeper row: 4 matches, 360 minutes, 11 saves, 3 conceded, 120 passes with 98 successful,
        // 1 yellow card.
        assertEquals(listOf(4, 360, 11, 3, 120, 98, 1), listOf(keeper.matches, keeper.timePlayed, keeper.saves,
            keeper.goals.goalsConceded, keeper.passes.passesTotal, keeper.passes.passesSuccessfull, keeper.cards.yellowCards))
        val forward = players[1].playerStat!!
        // Forward row: 3 goals with 1 header, 2 assists, 14 shots with 7 on target, 210 touches,
        // 18 duels won.
        assertEquals(listOf(3, 1, 2, 14, 7, 210, 18), listOf(forward.goals.goalsTotal, forward.goals.head, forward.assists,
            forward.shots.shotsTotal, forward.shots.onTarget, forward.touches, forward.duelsWon))
        // stats missing from the feed read 0
        assertEquals(listOf(0, 0), listOf(players[2].playerStat!!.matches, forward.tackles))
        // Names come from the second player's first and last name fields.
        assertEquals(listOf("Luca", "Bianchi"), listOf(players[1].firstName, players[1].lastName))
    }
}
