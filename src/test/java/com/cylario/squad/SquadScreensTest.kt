package com.cylario.squad

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cylario.core.SquadType
import com.cylario.squad.players.PlayersFragmentArgs
import com.cylario.squad.players.list.PlayersListFragment
import com.cylario.squad.players.list.models.PlayerItemUI
import com.cylario.stubserver.StubServer
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.google.android.material.tabs.TabLayout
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

/** The squad screens, each started in its graph the way the drawer starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SquadScreensTest {

    private val drawerCalls = mutableListOf<String>()

    @Before
    fun setUp() {
        startSquadGraph(ApplicationProvider.getApplicationContext(), drawerCalls)
    }

    @After
    fun tearDown() = stopKoin()

    private fun BaseRecyclerFragment.cells(): List<Cell<*>> {
        val adapter = contentView.contentRecyclerView.adapter as CompositeAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) as Cell<*> }
    }

    /** The loaded rows of a pager's page (its fragments are added in page order). */
    private fun page(parent: androidx.fragment.app.Fragment, index: Int): BaseRecyclerFragment {
        val page = parent.childFragmentManager.fragments[index] as BaseRecyclerFragment
        waitFor("page $index") { page.view != null && page.cells().isNotEmpty() }
        return page
    }

    @Test
    fun squadListsByPositionForMenWomenAndYouth() {
        // the men's drawer item passes no arguments: the graph's default squad
        val men = hostGraph(R.navigation.squad_graph, null).current
        val tabs = men.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("All", "Goalkeepers", "Defenders", "Midfielders", "Forwards"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val all = page(men, 0).cells().map { it.data }
        // one title per position, in position order, players by last name under it
        assertEquals(listOf("Goalkeepers", "Defenders", "Midfielders", "Forwards"), all.filterIsInstance<String>())
        assertEquals(listOf("Goalkeepers", "Arlotti", "Benzoni", "Lindvall", "Defenders", "Casati"),
            all.take(6).map { if (it is PlayerItemUI) it.lastName else it })
        assertEquals(25, all.filterIsInstance<PlayerItemUI>().size)
        // a single-position page has no titles
        val keepers = page(men, 1).cells().map { it.data }
        assertEquals(listOf("Arlotti", "Benzoni", "Lindvall"), keepers.map { (it as PlayerItemUI).lastName })
        assertEquals(R.drawable.player_placeholder_medium_goalkeeper, (keepers[0] as PlayerItemUI).placeholder)

        men.requireView().findViewById<View>(R.id.burgerIcon).performClick()
        assertEquals(listOf("openDrawer"), drawerCalls)

        for (squad in listOf(SquadType.WOMEN, SquadType.YOUTH)) {
            val players = page(hostGraph(R.navigation.squad_graph, PlayersFragmentArgs(squad).toBundle()).current, 0)
                .cells().map { it.data }.filterIsInstance<PlayerItemUI>()
            assertTrue(squad.name, players.isNotEmpty() && players.none { it.id.startsWith("p10") })
            if (squad == SquadType.WOMEN) assertTrue(players.all {
                it.placeholder == R.drawable.women_placeholder_medium || it.placeholder == R.drawable.women_placeholder_medium_goalkeeper
            })
        }
    }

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
