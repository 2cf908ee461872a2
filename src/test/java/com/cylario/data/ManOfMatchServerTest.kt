/*
 * Runs ManOfMatchRepository from the data graph against a StubServer started once for the class.
 * It checks the poll of a match, the vote counts the server stores and the local record of which
 * player was voted for. The server is also read directly over HTTP on port 8089, to see counts the
 * repository does not return. Koin is stopped after each test, while the server runs from the
 * first test to the last.
 */
package com.cylario.data

import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.core.repositories.man_of_match.VoteEntity
import com.cylario.stubserver.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** Man of the match through ManOfMatchRepositoryImpl against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManOfMatchServerTest {

    /**
     * Resolved when each test instance is built, so every test starts its own graph, which
     * tearDown stops.
     */
    private val motm = startDataGraph(ApplicationProvider.getApplicationContext()).get<ManOfMatchRepository>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun candidatesOfTheFinishedMatchWithTheSquadPlayers() {
        // the candidates are joined with the CMS squad
        val poll = motm.getPlayers("2001").blockingGet().get()
        assertEquals("motm2001", poll.id)
        assertEquals(listOf("1020", "1014", "1001", "1005"), poll.players.map { it.playerEntity?.playerId })
        assertEquals(listOf("43.0", "38.4", "12.6", "6.0"), poll.players.map { it.percent })
        // a closed poll is not offered
        assertTrue(motm.getPlayers("2002").blockingGet().get().players.isEmpty())
    }

    @Test
    fun aVoteIsCountedAndRemembered() {
        // Before any vote, isVoted is expected to emit no vote and no player for the match.
        assertEquals(VoteEntity(false, null), motm.isVoted("2003").blockingFirst())
        assertTrue(motm.vote("2003-1021", "2003", "p1021").blockingGet())
        // The server's stored count for the candidate is read directly, so the vote is shown to
        // have reached it.
        assertEquals(89, votes("2003-1021"))
        // already voted: the match remembers the player voted for
        assertEquals(VoteEntity(true, "p1021"), motm.isVoted("2003").filter { it.isVoted }.blockingFirst())

        // a closed poll refuses the vote, which is then not remembered
        assertTrue(runCatching { motm.vote("2002-1020", "2002", "p1020").blockingGet() }.isFailure)
        // The closed poll's candidate keeps the count the server already held after the refused
        // vote.
        assertEquals(530, votes("2002-1020"))
        assertEquals(VoteEntity(false, null), motm.isVoted("2002").blockingFirst())
    }

    /**
     * Reads the server's motm list, flattens the players of every poll and returns the votes of
     * the candidate with that id; first throws if none matches.
     */
    private fun votes(candidate: String) = (JsonParser.parseString(get("motm")) as JsonArray)
        .flatMap { it.asJsonObject.getAsJsonArray("players") }.map { it.asJsonObject }
        .first { it.get("id").asString == candidate }.get("votes").asInt

    /**
     * Plain GET against the StubServer; a non-success status gives null instead of a body, and use
     * closes the response.
     */
    private fun get(path: String): String? = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/$path").build())
        .execute().use { if (it.isSuccessful) it.body()!!.string() else null }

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
