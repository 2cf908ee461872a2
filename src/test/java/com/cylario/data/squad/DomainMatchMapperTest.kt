/*
 * Maps Perform match JSON from a test resource into the app's MatchItem. First the galvimex
 * SoccerMatchMapper chain turns each feed match into a domain entity, then DomainMatchMapper adds
 * the competition, config club names, logos, round names and time labels. The round-name and
 * time-label mappers are local objects that echo their arguments into the string they return, so
 * each assertion shows exactly which values DomainMatchMapper passed in. The default time zone is
 * switched to Europe/Rome for the test and restored afterwards.
 */
package com.cylario.data.squad

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.MatchTime
import com.cylario.core.repositories.squad.MatchTimeStatus
import com.cylario.core.repositories.squad.Score
import com.cylario.core.repositories.squad.Team
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.cylario.data.features.squad.mappers.DomainMatchMapper
import com.cylario.data.features.squad.mappers.PerformClubLogosMapper
import com.cylario.data.features.squad.mappers.TeamNamesMapper
import com.cylario.data.testCompetition
import com.cylario.data.testConfigProvider
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity
import com.galvimex.perform.MatchResponse
import com.galvimex.perfrommapper.common.MatchCommonMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchDetailMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTeamMapper
import com.galvimex.perfrommapper.soccer.SoccerMatchTimeMapper
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

/**
 * Perform matches (the women's and youth feed) to the app's MatchItem, through the mappers the
 * PerformModule wires.
 */
class DomainMatchMapperTest {

    /**
     * Captured when the instance is built, before the test changes the zone, so restoreZone can
     * put the JVM-wide default back and other tests are not affected.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * Echoes round type, match day and squad type; for example "MATCH_DAY 21 WOMEN" means
     * MATCH_DAY, 21 and WOMEN were passed. The other overload throws, so any call through it fails
     * the test.
     */
    private val roundNames = object : RoundNameMapper {
        override fun mapFrom(roundType: SoccerRoundTypeEntity, roundName: String?, matchDay: Int?, squadType: SquadType?) =
            "$roundType $matchDay $squadType"
        override fun mapFrom(matchType: String?, roundName: String?, matchDay: Int) = throw AssertionError()
    }
    /**
     * Echoes status, minutes and added minutes, so "LIVE 90+3" reads as status LIVE, time 90 and
     * additionalTime 3.
     */
    private val timeLabels = object : MatchTimeLabelMapper {
        override fun mapFrom(matchStatus: MatchTimeStatus, time: Int, additionalTime: Int) = "$matchStatus $time+$additionalTime"
    }

    @Test
    fun performMatchesMapToMatchItems() {
        // Dates are worked out in the default zone, so the to-be-announced kick-off below depends
        // on this setting.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"))
        // Only t1 is a configured club, so the two team assertions show the config name winning
        // for t1 and the feed name kept for t2.
        val config = testConfigProvider(listOf(TeamEntity("Milan Femminile", "t1", "Milan")))
        val mapper = DomainMatchMapper(PerformClubLogosMapper(config), TeamNamesMapper(), roundNames, timeLabels)
        val common = MatchCommonMapper()
        // The detail mapper shares the same MatchCommonMapper instance as the match mapper.
        val domain = SoccerMatchMapper(SoccerMatchTeamMapper(), SoccerMatchTimeMapper(), common, SoccerMatchDetailMapper(common))
        val competition = testCompetition("c1", "season1", "Serie A Femminile")
        // The !! fails fast if the JSON resource is missing from the test classpath.
        val response = Gson().fromJson(javaClass.getResource("/perform/matches.json")!!.readText(), MatchResponse::class.java)
        // mapNotNull drops feed matches that the domain mapper cannot turn into an entity, and
        // associateBy keys the results by matchId for lookup by id.
        val matches = response.matches!!.mapNotNull { domain.mapMatchEntity(it) }
            .map { mapper.mapFrom(competition, it, config.config.teams, SquadType.WOMEN) }
            .associateBy { it.matchId }

        val live = matches.getValue("m1")
        // A list of fields compares several values in one assertion; the date is checked as epoch
        // milliseconds.
        assertEquals(listOf("c1", "Serie A Femminile", MatchStatus.LIVE, 1580586300000L),
            listOf(live.competitionId, live.competitionName, live.matchStatus, live.date.time))
        // the config's club name wins over the feed's; the abbreviation is the short name
        assertEquals(Team("t1", "Milan Femminile", "MIL", "http://logos.test/perform/t1.png"), live.homeTeam)
        // t2 is not in the config, so it keeps the feed's name, and its logo URL follows the same
        // per-id pattern as t1.
        assertEquals(Team("t2", "Juventus", "JUV", "http://logos.test/perform/t2.png"), live.awayTeam)
        assertEquals(listOf(Score(2, 0), Score(0, 0)), listOf(live.homeScore, live.awayScore))
        assertEquals(listOf("MATCH_DAY 21 WOMEN", "21", 21, "Vismara", "v1"),
            listOf(live.roundName, live.roundId, live.matchDay, live.venue, live.venueId))
        // minute 93 of the second half: the label gets the added minutes, the value does not
        assertEquals(MatchTime(MatchTimeStatus.LIVE, "LIVE 90+3", 90), live.matchTime)
        // The mapped list item carries no match events.
        assertTrue(live.events.isEmpty())

        val final = matches.getValue("m4")
        assertEquals(listOf(Score(1, 2), Score(1, 1)), listOf(final.homeScore, final.awayScore))
        assertEquals(MatchTimeStatus.SHOOTOUT, final.matchTime.status)
        // "null" in the round name shows that no match day reaches the round-name mapper for a
        // final.
        assertEquals("FINAL null WOMEN", final.roundName)

        // kick-off to be announced: 13:30 UTC on the match's local day, no venue
        val tba = matches.getValue("m6")
        // Besides the flag and the pre-match status, venue and venue id come out as empty strings
        // rather than null.
        assertEquals(listOf(true, MatchStatus.PRE_MATCH, 1583674200000L, "", ""),
            listOf(tba.isTba, tba.matchStatus, tba.date.time, tba.venue, tba.venueId))
        // A match that has not kicked off gets the FIXTURE time status.
        assertEquals(MatchTimeStatus.FIXTURE, tba.matchTime.status)
    }
}
