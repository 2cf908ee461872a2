/*
 * Stand-in for the Opta XML feeds: `competition.php?feed_type=…` with the `user` and `psw` the app
 * adds. Each feed is written from the data in stubs/server/data/opta by the request's parameters:
 * F1 fixtures and F26 live results from a competition season's matches, F3 from its table or
 * groups, F9 and F2 from a game (with the line-ups and events of a stored match detail, the
 * head-to-head and form from the matches and history), F13/F13M from a game's commentary, F30
 * from the season statistics. A match that is being played gets its period start times from the
 * clock, so that its minute is the one its data gives.
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OptaBackend(private val dir: File, private val clock: () -> Long = System::currentTimeMillis) : Backend {

    private class TeamInfo(val name: String?, val venue: String?)
    private class VenueInfo(val name: String?, val city: String?)
    private class Teams(val teams: Map<String, TeamInfo>, val venues: Map<String, VenueInfo>)
    private class Player(val id: String, val first: String?, val last: String?, val position: String?, val shirt: Int?)

    private class Match(
        val id: String, val day: Int?, val date: String, val home: String, val away: String,
        val period: String?, val minute: Int?, val score: List<Int>?, val ht: List<Int>?, val venue: String?,
        val competition: String?
    ) {
        val phase: String get() = period ?: "PreMatch"
        val finished: Boolean get() = phase == "FullTime"
        val live: Boolean get() = phase in LIVE_PERIODS.keys
    }

    private class Row(
        val team: String, val pos: Int, val played: Int, val won: Int, val drawn: Int, val lost: Int,
        @SerializedName("for") val goalsFor: Int, val against: Int, val points: Int, val start: Int?
    )

    private class Group(val id: String, val name: String, val rows: List<Row>)

    private class Competition(
        val id: String, val season: String, val name: String, val matches: List<Match>,
        val table: List<Row>?, val groups: List<Group>?
    )

    private class Goal(val event: Int, val minute: Int, val player: String, val assist: String?, val type: String)
    private class Booking(val event: Int, val minute: Int, val player: String, val card: String)
    private class Sub(val event: Int, val minute: Int, val off: String, val on: String)
    private class Side(
        val formation: String, val lineup: List<List<Any>>, val bench: List<String>, val goals: List<Goal>,
        val bookings: List<Booking>, val subs: List<Sub>, val stats: Map<String, String>
    )

    private class Detail(
        val attendance: String?, val referee: List<String>?, val assistants: List<List<String>>?,
        val periods: Map<String, String>?, val home: Side, val away: Side
    )

    private class Message(
        val minute: Int, val added: Int?, val period: Int, val type: String, val en: String, val it: String?,
        val player1: String?, val player2: String?
    )

    private class Commentary(val messages: List<Message>)

    private class TeamSeason(val games: Int, val players: Map<String, List<Int>>)

    private class History(val matches: List<Match>)

    private val gson = Gson()
    private val teams: Teams = read("teams.json")
    private val squads: Map<String, List<Player>> = read("players.json", object : TypeToken<Map<String, List<Player>>>() {})
    private val competitions: List<Competition> = File(dir, "competitions").listFiles { f -> f.extension == "json" }
        .orEmpty().sortedBy { it.name }.map { gson.fromJson(it.readText(), Competition::class.java) }
    private val history: List<Match> = read<History>("history.json").matches
    private val seasonStats: JsonObject = read("season-stats.json")

    private inline fun <reified T> read(name: String): T = gson.fromJson(File(dir, name).readText(), T::class.java)
    private fun <T> read(name: String, type: TypeToken<T>): T = gson.fromJson(File(dir, name).readText(), type.type)

    override fun handle(request: StubRequest): StubResponse? {
        if (request.path != "competition.php") return null
        // Any non-empty user and psw pass here, unlike the real Opta service, which checks them
        // against an account; a missing or empty one gives 401.
        if (request.param("user").isNullOrEmpty() || request.param("psw").isNullOrEmpty()) {
            return StubResponse.status(401, "user and psw are required")
        }
        val now = clock()
        val xml = when (request.param("feed_type")) {
            "F1" -> competition(request)?.let { fixtures(it, now) }
            "F3" -> competition(request)?.let { standings(it, now) }
            "F26" -> competition(request)?.let { results(it, now) }
            "F9" -> game(request)?.let { (competition, match) -> matchDetail(competition, match, now) }
            "F2" -> game(request)?.let { (competition, match) -> preview(competition, match, now) }
            "F13" -> commentary(request, keyEventsOnly = false)
            "F13M" -> commentary(request, keyEventsOnly = true)
            "F30" -> seasonStatistics(request)
            else -> null
        }
        return xml?.let { StubResponse.xml(it) }
    }

    private fun competition(request: StubRequest): Competition? =
        competitions.firstOrNull { it.id == bare(request.param("competition")) && it.season == request.param("season_id") }

    private fun game(request: StubRequest): Pair<Competition, Match>? {
        val id = bare(request.param("game_id")) ?: return null
        return competitions.firstNotNullOfOrNull { c -> c.matches.firstOrNull { it.id == id }?.let { c to it } }
    }

    // F1: every match of the competition season, with the names of its teams
    private fun fixtures(competition: Competition, now: Long) = feed(now) {
        tag("SoccerDocument", "Type" to "FIXTURES RESULTS", "competition_id" to competition.id,
            "competition_name" to competition.name, "season_id" to competition.season) {
            competition.matches.forEach { matchData(it) }
            teamsOf(competition.matches.flatMap { listOf(it.home, it.away) }).forEach { team(it) }
        }
    }

    private fun Xml.matchData(match: Match) {
        val venue = venueOf(match)
        tag("MatchData", "uID" to "g${match.id}") {
            // MatchType is always Regular here, where the real feed gives each match's own type.
            tag("MatchInfo", "MatchDay" to match.day, "MatchType" to "Regular", "Period" to match.phase,
                "MatchWinner" to winner(match), "Venue_id" to venue) {
                tag("Date", text = match.date)
                tag("TZ", text = ukZoneName(match.date))
            }
            tag("Stat", "Type" to "Venue", text = teams.venues[venue]?.name)
            tag("Stat", "Type" to "City", text = teams.venues[venue]?.city)
            side(match, "Home", 0)
            side(match, "Away", 1)
        }
    }

    private fun Xml.side(match: Match, side: String, index: Int) {
        tag("TeamData", "Side" to side, "TeamRef" to if (index == 0) match.home else match.away,
            "Score" to match.score?.get(index), "HalfScore" to match.ht?.get(index))
    }

    private fun Xml.team(teamId: String) = tag("Team", "uID" to teamId) { tag("Name", text = teams.teams[teamId]?.name) }

    // F3: the single table, or a table per group
    private fun standings(competition: Competition, now: Long) = feed(now) {
        tag("SoccerDocument", "Type" to "STANDINGS Latest", "competition_id" to competition.id, "season_id" to competition.season) {
            tag("Competition", "uID" to "c${competition.id}") {
                tag("Name", text = competition.name)
                tag("TeamStandings") {
                    competition.table?.forEach { teamRecord(it) }
                    competition.groups?.forEach { group ->
                        tag("Round") {
                            tag("Name", "id" to group.id, "type" to "Group", text = group.name)
                            group.rows.forEach { teamRecord(it) }
                        }
                    }
                }
            }
            val rows = competition.table.orEmpty() + competition.groups.orEmpty().flatMap { it.rows }
            teamsOf(rows.map { it.team }).forEach { team(it) }
        }
    }

    private fun Xml.teamRecord(row: Row) = tag("TeamRecord", "TeamRef" to row.team) {
        tag("Standing") {
            tag("Against", text = row.against)
            tag("Drawn", text = row.drawn)
            tag("For", text = row.goalsFor)
            tag("Lost", text = row.lost)
            tag("Played", text = row.played)
            tag("Points", text = row.points)
            tag("Position", text = row.pos)
            row.start?.let { tag("StartDayPosition", text = it) }
            tag("Won", text = row.won)
        }
    }

    // F26: the matches under way or played, with the start of their current period
    private fun results(competition: Competition, now: Long): String {
        val xml = Xml()
        xml.tag("Results", "competition_id" to competition.id, "season_id" to competition.season) {
            competition.matches.filter { it.finished || it.live }.forEach { match ->
                val (period, status) = if (match.finished) "Full Time" to "FULL" else LIVE_PERIODS.getValue(match.phase)
                // The real feed stamps a result with the time it was last updated; here a finished
                // match always gets kick-off plus 112 minutes (a 15:00 kick-off gives 16:52), and
                // a live one the start of its current period from periodStarts.
                val since = if (match.finished) kickOff(match).plusMinutes(112) else periodStarts(match, now).last()
                tag("Result", "game_id" to match.id, "period" to period, "match_status" to status,
                    "timestamp" to since.withZoneSameInstant(UK).format(FEED_DATE)) {
                    // pen_score is always 0 here, even in a shoot-out, where the real feed gives
                    // the penalties scored.
                    tag("HomeTeam", "id" to bare(match.home), "score" to (match.score?.get(0) ?: 0), "pen_score" to 0)
                    tag("AwayTeam", "id" to bare(match.away), "score" to (match.score?.get(1) ?: 0), "pen_score" to 0)
                }
            }
        }
        return xml.toString()
    }

    // F9: the match with its officials, line-ups, events and stats when a detail is stored
    private fun matchDetail(competition: Competition, match: Match, now: Long): String {
        val detail = File(dir, "matches/${match.id}.json").takeIf { it.exists() }
            ?.let { gson.fromJson(it.readText(), Detail::class.java) }
        val venue = venueOf(match)
        val kickOff = kickOff(match)
        val periodStamps: List<Pair<String, ZonedDateTime>> = when {
            detail?.periods != null -> detail.periods.map { (type, time) ->
                type to LocalDateTime.parse("${match.date.substring(0, 10)}T$time").atZone(UK)
            }
            // Without stored period times, a live match gets starts made up from the clock, where
            // the real feed reports the recorded ones; zip keeps only as many names as
            // periodStarts gives, so SecondHalf yields first_half_start and second_half_start, and
            // a match neither live nor stored gets none.
            match.live -> listOf("first_half_start", "second_half_start", "first_half_extra_start", "second_half_extra_start")
                .zip(periodStarts(match, now))
            else -> emptyList()
        }
        return feed(now) {
            tag("SoccerDocument", "Type" to "Result", "uID" to "f${match.id}") {
                tag("Competition", "uID" to "c${competition.id}") {
                    tag("Name", text = competition.name)
                    tag("Stat", "Type" to "season_id", text = competition.season)
                    tag("Stat", "Type" to "matchday", text = match.day)
                }
                tag("MatchData") {
                    tag("MatchInfo", "MatchType" to "Regular", "Period" to match.phase, "MatchWinner" to winner(match)) {
                        tag("Date", text = kickOff.format(STAMP))
                        detail?.attendance?.let { tag("Attendance", text = it) }
                    }
                    detail?.referee?.let { (first, last) ->
                        tag("MatchOfficial") { tag("OfficialName") { tag("First", text = first); tag("Last", text = last) } }
                    }
                    detail?.assistants?.let { assistants ->
                        tag("AssistantOfficials") {
                            assistants.forEach { (type, first, last) ->
                                tag("AssistantOfficial", "FirstName" to first, "LastName" to last, "Type" to type)
                            }
                        }
                    }
                    periodStamps.forEach { (type, time) -> tag("Stat", "Type" to type, text = time.format(STAMP)) }
                    lineUp(match, "Home", 0, detail?.home, periodStamps)
                    lineUp(match, "Away", 1, detail?.away, periodStamps)
                }
                listOf(match.home, match.away).forEach { teamId ->
                    tag("Team", "uID" to teamId) {
                        tag("Name", text = teams.teams[teamId]?.name)
                        if (detail != null) squads[teamId].orEmpty().forEach { player ->
                            tag("Player", "uID" to "p${player.id}") {
                                tag("PersonName") {
                                    tag("First", text = player.first)
                                    tag("Last", text = player.last)
                                    tag("Known", text = player.last)
                                }
                            }
                        }
                    }
                }
                tag("Venue", "uID" to "v$venue") { tag("Name", text = teams.venues[venue]?.name) }
            }
        }
    }

    private fun Xml.lineUp(match: Match, side: String, index: Int, detail: Side?, periods: List<Pair<String, ZonedDateTime>>) {
        fun stamp(period: Int, minute: Int): String? {
            val start = periods.firstOrNull { it.first == if (period == 1) "first_half_start" else "second_half_start" }?.second
            return start?.plusMinutes((minute - if (period == 1) 0 else 45).toLong())?.format(STAMP)
        }
        fun period(minute: Int) = if (minute <= 45) 1 else 2
        fun periodName(minute: Int) = if (period(minute) == 1) "FirstHalf" else "SecondHalf"
        tag("TeamData", "Side" to side, "TeamRef" to if (index == 0) match.home else match.away,
            "Score" to match.score?.get(index), "HalfScore" to match.ht?.get(index)) {
            if (detail == null) return@tag
            detail.bookings.forEach {
                tag("Booking", "CardType" to it.card, "EventID" to it.event, "Period" to periodName(it.minute),
                    "PlayerRef" to "p${it.player}", "Time" to it.minute, "TimeStamp" to stamp(period(it.minute), it.minute),
                    "uID" to "b${match.id}-${it.event}")
            }
            detail.goals.forEach {
                tag("Goal", "EventID" to it.event, "Period" to periodName(it.minute), "PlayerRef" to "p${it.player}",
                    "Time" to it.minute, "TimeStamp" to stamp(period(it.minute), it.minute), "Type" to it.type,
                    "uID" to "g${match.id}-${it.event}")
            }
            tag("PlayerLineUp") {
                val starters = detail.lineup.map { Triple(it[0] as String, (it[1] as Number).toInt(), it[2] as String) }
                (starters + detail.bench.map { Triple(it, 0, "Substitute") }).forEach { (id, place, position) ->
                    val player = squads.values.flatten().first { it.id == id }
                    val off = detail.subs.firstOrNull { it.off == id }?.minute
                    val on = detail.subs.firstOrNull { it.on == id }?.minute
                    // so far, for a match being played
                    val end = if (match.live) match.minute ?: 90 else 90
                    val minutes = when {
                        place > 0 -> off ?: end
                        on != null -> end - on
                        else -> null
                    }
                    tag("MatchPlayer", "Formation_Place" to place, "PlayerRef" to "p$id", "Position" to position,
                        "ShirtNumber" to player.shirt, "Status" to if (place > 0) "Start" else "Sub") {
                        minutes?.let { tag("Stat", "Type" to "mins_played", text = it) }
                        detail.goals.count { it.player == id && it.type != "Own" }.takeIf { it > 0 }
                            ?.let { tag("Stat", "Type" to "goals", text = it) }
                        detail.goals.count { it.assist == id }.takeIf { it > 0 }
                            ?.let { tag("Stat", "Type" to "goal_assist", text = it) }
                    }
                }
            }
            tag("Stat", "Type" to "formation_used", text = detail.formation)
            detail.stats.forEach { (type, value) -> tag("Stat", "Type" to type, text = value) }
            detail.subs.forEach {
                tag("Substitution", "EventID" to it.event, "Period" to periodName(it.minute), "SubOff" to "p${it.off}",
                    "SubOn" to "p${it.on}", "Time" to it.minute, "TimeStamp" to stamp(period(it.minute), it.minute),
                    "uID" to "s${match.id}-${it.event}")
            }
        }
    }

    // F2: the match, the earlier meetings of its two teams and the last five results of each
    private fun preview(competition: Competition, match: Match, now: Long): String {
        val played = (history + competitions.flatMap { c -> c.matches.map { it.withCompetition(c.id) } })
            .filter { it.finished && it.date < match.date }
            .sortedBy { it.date }
        val meetings = played.filter { setOf(it.home, it.away) == setOf(match.home, match.away) }
        fun form(team: String) = played.filter { it.home == team || it.away == team }.takeLast(5).joinToString("") {
            val (own, other) = if (it.home == team) it.score!![0] to it.score[1] else it.score!![1] to it.score[0]
            when {
                own > other -> "W"
                own == other -> "D"
                else -> "L"
            }
        }
        return feed(now) {
            tag("SoccerDocument", "Type" to "Preview", "uID" to "f${match.id}") {
                tag("Competition", "uID" to "c${competition.id}") {
                    tag("Name", text = competition.name)
                    tag("Stat", "Type" to "season_id", text = competition.season)
                }
                matchData(match)
                team(match.home)
                team(match.away)
                tag("PreviousMeetings") { meetings.filter { it.competition == competition.id }.forEach { matchData(it) } }
                tag("PreviousMeetingsOtherComps") { meetings.filter { it.competition != competition.id }.forEach { matchData(it) } }
                tag("HomePrevMatches", "FormText" to form(match.home))
                tag("AwayPrevMatches", "FormText" to form(match.away))
            }
        }
    }

    private fun Match.withCompetition(competitionId: String) =
        Match(id, day, date, home, away, period, minute, score, ht, venue, competitionId)

    // F13 and its shorter F13M (the key events only), latest first, in the requested language
    private fun commentary(request: StubRequest, keyEventsOnly: Boolean): String? {
        val (_, match) = game(request) ?: return null
        val file = File(dir, "commentary/${match.id}.json").takeIf { it.exists() } ?: return null
        val italian = request.param("language") == "it"
        val messages = gson.fromJson(file.readText(), Commentary::class.java).messages
            .withIndex().filter { !keyEventsOnly || it.value.type in KEY_EVENTS }.reversed()
        val kickOff = kickOff(match)
        val xml = Xml()
        xml.tag("Commentary", "game_id" to match.id, "lang_id" to if (italian) "it" else "en",
            "home_team_id" to bare(match.home), "away_team_id" to bare(match.away)) {
            messages.forEach { (index, message) ->
                val added = message.added ?: 0
                // last_modified is computed, not the time a message was edited as in the real
                // feed: kick-off plus minute plus added time, plus 15 minutes of half-time in
                // period 2, so minute 60 of period 2 after a 15:00 kick-off gives 16:15.
                val elapsed = message.minute + added + if (message.period == 2) 15 else 0
                // second is always 0 here, where the real feed gives the event's own second.
                tag("message", "id" to "${match.id}${"%03d".format(index + 1)}",
                    "comment" to if (italian) message.it ?: message.en else message.en,
                    "minute" to message.minute + added, "second" to 0, "period" to message.period,
                    "time" to if (added > 0) "${message.minute}'+$added" else "${message.minute}'",
                    "type" to message.type, "player_ref1" to message.player1.orEmpty(), "player_ref2" to message.player2.orEmpty(),
                    "last_modified" to kickOff.plusMinutes(elapsed.toLong()).withZoneSameInstant(UK).format(FEED_DATE))
            }
        }
        return xml.toString()
    }

    // F30: the season statistics of a team in a competition season
    private fun seasonStatistics(request: StubRequest): String? {
        val competition = competition(request) ?: return null
        val teamId = "t${bare(request.param("team_id")) ?: return null}"
        val season = seasonStats.getAsJsonObject("${competition.id}-${competition.season}")
            ?.getAsJsonObject(teamId)?.let { gson.fromJson(it, TeamSeason::class.java) } ?: return null
        val names = seasonStats.getAsJsonArray("stats").map { it.asString }
        val xml = Xml()
        xml.tag("SeasonStatistics", "competition_id" to competition.id, "competition_name" to competition.name,
            "season_id" to competition.season) {
            tag("Team", "id" to teamId, "name" to teams.teams[teamId]?.name) {
                tag("Stat", "name" to "Games Played", text = season.games)
                season.players.forEach { (id, values) ->
                    val player = squads[teamId].orEmpty().first { it.id == id }
                    tag("Player", "player_id" to "p$id", "first_name" to player.first, "last_name" to player.last,
                        "position" to player.position) {
                        names.zip(values).forEach { (name, value) -> tag("Stat", "name" to name, text = value) }
                    }
                }
            }
        }
        return xml.toString()
    }

    private fun feed(now: Long, body: Xml.() -> Unit): String {
        val xml = Xml()
        xml.tag("SoccerFeed", "timestamp" to Instant.ofEpochMilli(now).atZone(UK).format(STAMP), body = body)
        return xml.toString()
    }

    private fun teamsOf(ids: List<String>) = ids.distinct().sorted()

    private fun venueOf(match: Match) = match.venue ?: teams.teams[match.home]?.venue

    private fun winner(match: Match): String? {
        val score = match.score?.takeIf { match.finished } ?: return null
        return when {
            score[0] > score[1] -> match.home
            score[1] > score[0] -> match.away
            else -> null
        }
    }

    private fun kickOff(match: Match): ZonedDateTime = LocalDateTime.parse(match.date, FEED_DATE).atZone(UK)

    /**
     * The starts of the periods played so far by a live match, the current one last, placed so
     * that the match is at its minute now.
     */
    private fun periodStarts(match: Match, now: Long): List<ZonedDateTime> {
        val at = Instant.ofEpochMilli(now).atZone(UK)
        val minute = (match.minute ?: 1).toLong()
        // The real feed carries the recorded period starts; these are placed back from now:
        // FirstHalf at minute 10 started 9 min 30 s ago; SecondHalf at minute 60 started 14 min 30
        // s ago, its first half 62 minutes before that; HalfTime puts the first half 52 minutes
        // back; any other phase gets one start 5 minutes ago.
        return when (match.phase) {
            "FirstHalf" -> listOf(at.minusSeconds((minute - 1) * 60 + 30))
            "HalfTime" -> listOf(at.minusMinutes(52))
            "SecondHalf" -> at.minusSeconds((minute - 46) * 60 + 30).let { listOf(it.minusMinutes(62), it) }
            "ExtraFirstHalf" -> at.minusSeconds((minute - 91) * 60 + 30).let { listOf(it.minusMinutes(125), it.minusMinutes(62), it) }
            else -> listOf(at.minusMinutes(5))
        }
    }

    private fun ukZoneName(date: String) =
        LocalDateTime.parse(date, FEED_DATE).atZone(UK).format(DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH))

    private companion object {
        val UK: ZoneId = ZoneId.of("Europe/London")
        val FEED_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmssxx")

        /** F1 period of a match under way → F26 period and match_status. */
        val LIVE_PERIODS = mapOf(
            "FirstHalf" to ("First Half" to "LIVE"),
            "HalfTime" to ("Half Time" to "HALFTIME"),
            "SecondHalf" to ("Second Half" to "LIVE"),
            "ExtraFirstHalf" to ("Extra First Half" to "LIVE"),
            "ExtraHalfTime" to ("Extra Half Time" to "HALFTIME"),
            "ExtraSecondHalf" to ("Extra Second Half" to "LIVE"),
            "ShootOut" to ("Penalty Shootout" to "LIVE")
        )

        val KEY_EVENTS = setOf("start", "end 1", "end 2", "goal", "yellow card", "secondyellow card", "red card",
            "substitution", "penalty miss", "penalty saved")

        /** "t120" → "120"; Opta's letter prefixes are optional in the requests. */
        fun bare(id: String?) = id?.replaceFirst(Regex("^[A-Za-z]+"), "")?.takeIf { it.isNotEmpty() }
    }
}

/** A small XML writer: attributes with a null value are left out, texts and values are escaped. */
private class Xml {
    private val out = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
    private var depth = 0

    fun tag(name: String, vararg attributes: Pair<String, Any?>, text: Any? = null, body: (Xml.() -> Unit)? = null) {
        out.append("  ".repeat(depth)).append('<').append(name)
        attributes.filter { it.second != null }.forEach { (key, value) ->
            out.append(' ').append(key).append("=\"").append(escape(value.toString())).append('"')
        }
        when {
            body != null -> {
                out.append(">\n")
                depth++
                body()
                depth--
                out.append("  ".repeat(depth)).append("</").append(name).append(">\n")
            }
            text != null -> out.append('>').append(escape(text.toString())).append("</").append(name).append(">\n")
            else -> out.append("/>\n")
        }
    }

    override fun toString() = out.toString()

    private fun escape(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
