/*
 * Robolectric tests of the man-of-the-match vote. One test drives the screen through the home
 * graph: from the candidate list, through the vote dialog, to the results, and then to a reopened
 * screen. The other drives the view model directly. It wraps the repository to count subscriptions
 * to getPlayers and puts a TestScheduler in place of the computation scheduler, to show that a
 * vote restarts the refresh loop rather than adding a second one. The property initializer starts
 * Koin for each test instance and tearDown stops it and resets the RxJava hooks, while one
 * StubServer serves the whole class.
 */
package com.cylario.squad.manofthematch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.data.server.startStubServer
import com.cylario.squad.R
import com.cylario.squad.matchcenter.await
import com.cylario.squad.matchcenter.awaitValue
import com.cylario.squad.matchcenter.current
import com.cylario.squad.matchcenter.idle
import com.cylario.squad.matchcenter.openInGraph
import com.cylario.squad.matchcenter.startMatchCenterGraph
import com.cylario.stubserver.StubServer
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Man of the match from the home graph, against the stand-in server's poll of match 2003. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class ManOfTheMatchTest {

    /**
     * JUnit creates a new instance for each test, so this initializer starts a fresh Koin graph
     * before every test. The returned Koin is then used to fetch and override dependencies.
     */
    private val koin = startMatchCenterGraph(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        stopKoin()
        // Clears the computation-scheduler handler that the second test installs, so later tests
        // get real schedulers again.
        RxJavaPlugins.reset()
    }

    /**
     * Each call opens the screen anew in the home graph, for match "2003" with the sponsor image
     * URL as arguments. The first test calls it twice to check what survives a reopen.
     */
    private fun open(): ManOfTheMatchFragment =
        openInGraph(R.navigation.home_graph, R.id.manOfTheMatchFragment,
            ManOfTheMatchFragmentArgs("2003", "http://localhost:8089/images/motm_sponsor.png").toBundle()).current() as ManOfTheMatchFragment

    private fun ManOfTheMatchFragment.rows(): List<View> {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun candidatesThenOneVoteThenTheResultsWithMyVoteKeptAcrossARestart() {
        val screen = open()
        // The lambda yields null until exactly three rows are attached, and awaitValue hands back
        // the first non-null result.
        val rows = awaitValue { screen.rows().takeIf { it.size == 3 } }
        assertEquals(listOf("Ferreyra", "Mapelli", "Kowalik"), rows.map { it.text(R.id.textView4) })
        assertEquals(screen.getString(R.string.motm_vote_title), screen.requireView().text(R.id.title))
        // the header shows the match
        assertEquals("Olimpia Valle", screen.requireView().text(R.id.homeName))

        rows[0].performClick()
        idle()
        // The dialog is looked up by its TAG in the screen's child fragment manager. The cast
        // fails if no dialog fragment was added.
        val dialog = screen.childFragmentManager.findFragmentByTag(ManOfMatchDialogFragment.TAG) as ManOfMatchDialogFragment
        assertEquals("Ferreyra", dialog.requireView().text(R.id.secondName))
        dialog.requireView().findViewById<View>(R.id.voteButton).performClick()

        // the results: shares of the votes, "my vote" on the chosen player only
        val voted = awaitValue { screen.rows().takeIf { rows -> rows.size == 3 && rows.all { it.findViewById<View>(R.id.persentage) != null } } }
        // Only the first row, the player just voted for, shows the "my vote" mark.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), voted.map { it.findViewById<View>(R.id.myVote).visibility })
        // Reads the votes directly from the repository, without going through the screen, and
        // compares the first player's count as a string.
        assertEquals("89", koin.get<ManOfMatchRepository>().getPlayers("2003").blockingGet().get().players[0].votes.toString())
        assertTrue(voted.all { it.text(R.id.persentage).endsWith("%") })
        assertEquals(screen.getString(R.string.motm_results_title), screen.requireView().text(R.id.title))

        // one vote per match: a second tap opens no dialog
        voted[1].performClick()
        idle()
        // The earlier dialog may still be registered under the tag, so only a different fragment
        // under that tag counts as a new dialog and fails the test.
        assertNull(screen.childFragmentManager.findFragmentByTag(ManOfMatchDialogFragment.TAG)?.takeIf { it !== dialog })

        // opened again, the screen remembers the vote
        val again = open()
        // Rows of the reopened screen are accepted only once all three carry the "my vote" view,
        // meaning the results layout is showing.
        val kept = awaitValue { again.rows().takeIf { rows -> rows.size == 3 && rows.all { it.findViewById<View>(R.id.myVote) != null } } }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), kept.map { it.findViewById<View>(R.id.myVote).visibility })
    }

    @Test
    fun aVoteReplacesTheRefreshLoopInsteadOfStartingASecondOne() {
        val time = TestScheduler()
        // From here on, every computation-scheduler delay runs on this scheduler, whose clock
        // moves only when advanceTimeBy is called. tearDown restores the default.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val real = koin.get<ManOfMatchRepository>()
        val polls = AtomicInteger()
        // Overrides the repository with a wrapper that delegates everything to the real one. Only
        // getPlayers is changed, so that each subscription to it adds one to polls.
        loadKoinModules(module(override = true) {
            factory<ManOfMatchRepository> {
                object : ManOfMatchRepository by real {
                    override fun getPlayers(matchId: String) = real.getPlayers(matchId).doOnSubscribe { polls.incrementAndGet() }
                }
            }
        })
        // The view model is built after the override so that it resolves the counting wrapper.
        // Match "2001" has four candidates, as the wait below expects.
        val model = ManOfTheMatchViewModel("2001")
        await { model.players.value?.size == 4 }

        model.vote("2001-1020", "2001", "p1020")
        // the reload after the vote has shown its content (its refresh is then due in 30 s)
        await { model.isVoted.value == true && model.baseDataState.scene.value == BaseDataState.Scene.CONTENT }
        // Two polls at this point: the first load and the reload after the vote.
        assertEquals(2, polls.get())
        // let the loop's completion, which may come on another thread just after the content, arrive
        Thread.sleep(500)
        idle()
        // Moving the scheduler clock past the 30 s refresh delay should fire exactly one more
        // poll.
        time.advanceTimeBy(30, TimeUnit.SECONDS)
        await { polls.get() >= 3 }
        Thread.sleep(300)
        idle()
        // The count stays at three after the extra wait, which shows the old loop and the reload
        // do not both poll. With a second loop running, the count would be four or more.
        assertEquals(3, polls.get())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server is started for the whole class and stopped in stopServer after every test
            // has run.
            server = startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
