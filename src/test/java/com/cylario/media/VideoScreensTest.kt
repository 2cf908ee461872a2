/*
 * Drives the video graph's screens under Robolectric against the StubServer that the companion
 * starts once per class, while each test gets its own Koin graph from the koin property and loses
 * it in tearDown. openSection hosts video_graph for a menu id and blocks until MainVideoViewModel
 * has content. row, recycler, player and findAll then reach into the view tree, so taps go through
 * the real click listeners. Navigation is checked on host.navController, and the player is
 * followed by the container it sits in and by its tag.
 */
package com.cylario.media

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.data.server.startStubServer
import com.cylario.media.video.category.VideoCategoryFragment
import com.cylario.media.video.common.VideoUI
import com.cylario.media.video.main.MainVideoFragmentArgs
import com.cylario.media.video.main.MainVideoViewModel
import com.cylario.media.video.main.cells.CarouselVideoCell
import com.cylario.media.video.main.cells.TopVideoCell
import com.cylario.media.video.playlist.VideoPlaylistFragment
import com.cylario.media.video.playlist.view.MilanVideoView
import com.cylario.stubserver.StubServer
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.galvimex.dioptra.dm.DmPlayerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The videos and podcasts sections in video_graph against the stand-in CMS and player: home, category list, playlist with the player, deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoScreensTest {

    /**
     * JUnit builds a new instance for each test method, so this runs once per test; tearDown's
     * stopKoin ends it, and no graph carries over between tests.
     */
    private val koin = startMediaGraph()

    @After
    fun tearDown() = stopKoin()

    /**
     * The model comes from the provider of host.screen, the fragment showing the section. Waiting
     * for a non-empty contentData means the section's first load has come back, so callers can
     * index into the cells without waiting again.
     */
    private fun openSection(menuId: String): Pair<FitNavHostFragment, MainVideoViewModel> {
        val host = hostGraph(R.navigation.video_graph, MainVideoFragmentArgs(menuId).toBundle())
        val model = ViewModelProviders.of(host.screen)[MainVideoViewModel::class.java]
        waitFor { model.baseDataState.contentData.value?.isNotEmpty() == true }
        return host to model
    }

    /**
     * A RecyclerView only has holders for rows it has laid out, so the row is scrolled to and a
     * frame idled before the lookup; without that, a far position gives null and the !! fails the
     * test.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * findAll walks depth-first in child order, so first() is the screen's outermost list, ahead
     * of any list nested in its rows, such as a carousel.
     */
    private fun recycler(host: FitNavHostFragment) =
        (host.screen.view as ViewGroup).findAll(RecyclerView::class.java).first()

    /**
     * single() fails the test when the playlist holds no player or more than one, which is how the
     * test checks that a single player moves between rows.
     */
    private val VideoPlaylistFragment.player: MilanVideoView
        get() = (requireView() as ViewGroup).findAll(MilanVideoView::class.java).single()

    @Test
    fun theHomeShowsTheTopItemAndACarouselPerCategoryForVideosAndPodcasts() {
        val (_, videos) = openSection("videos")
        val cells = videos.baseDataState.contentData.value!!
        assertEquals("Derby highlights: Cylario 2-1 Sporting Lago", (cells[0] as TopVideoCell).video.video.title)
        assertEquals(listOf("Highlights", "Interviews"), cells.drop(1).map { (it as CarouselVideoCell).video.category.name })
        // the top item is not repeated in its carousel
        assertTrue((cells[1] as CarouselVideoCell).video.videos.none { it.title == (cells[0] as TopVideoCell).video.video.title })
        // The podcast section needs a fresh graph, so the first one is stopped and a second one
        // started; the koin property still points at the first, and tearDown stops the second.
        stopKoin()

        startMediaGraph()
        val (_, podcasts) = openSection("podcast")
        val podcastCells = podcasts.baseDataState.contentData.value!!
        assertEquals("Matchday podcast: derby special", (podcastCells[0] as TopVideoCell).video.video.title)
        assertEquals(listOf("Matchday"), podcastCells.drop(1).map { (it as CarouselVideoCell).video.category.name })
    }

    @Test
    fun seeMoreOpensTheCategoryListWhoseTapOpensThePlaylist() {
        val (host, _) = openSection("videos")
        // Row 1 is the first carousel, Highlights per the home test, and its see_more link leads
        // to the category list.
        recycler(host).row(1).findViewById<View>(R.id.see_more).tap()
        assertEquals(R.id.videoFragment, host.navController.currentDestination?.id)
        val category = host.screen as VideoCategoryFragment
        assertEquals("Highlights", category.requireView().findViewById<TextView>(R.id.toolbar_title).text.toString())
        // the five highlights, and no loader row once the next page came back empty
        waitFor { category.contentView.contentRecyclerView.adapter?.itemCount == 5 }

        category.contentView.contentRecyclerView.row(2).tap()
        assertEquals(R.id.videoPlaylistFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun thePlaylistPlaysInTheRowAdvancesAtTheEndAndLeavesFullScreenOnBack() {
        val (host, _) = openSection("videos")
        val carousel = recycler(host).row(1).findViewById<RecyclerView>(R.id.carouselRecycler)
        // This is the second video of the Highlights carousel. The player's tag follows the
        // adapter position of the row that holds it, so it starts at 1.
        carousel.row(1).tap()
        val playlist = host.screen as VideoPlaylistFragment
        waitFor { playlist.view != null && (playlist.requireView() as ViewGroup).findAll(MilanVideoView::class.java).isNotEmpty() }
        val rows = playlist.contentView.contentRecyclerView
        val player = playlist.player
        assertEquals(1, player.tag)
        assertTrue(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.playerContainer).indexOfChild(player) >= 0)

        // the video ends: the next row gets the player
        val dm = (player as ViewGroup).findAll(DmPlayerView::class.java).single()
        waitFor { dm.duration > 0 }
        // Seeking to just before the end and then playing lets the end arrive within the 3 s of
        // looper time idled next.
        dm.seek(dm.duration - 1)
        dm.play()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { player.tag == 2 }

        // full screen puts the player over the whole window; back puts it back into its row
        player.findViewById<View>(R.id.fullScreenButton).tap()
        val content = playlist.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        waitFor { player.parent == content }
        // true means the playlist handled back itself by leaving full screen, rather than letting
        // the activity navigate.
        assertTrue(playlist.onBackPressed())
        waitFor { player.parent != content }
        assertEquals(R.id.playerContainer, (player.parent as View).id)

        // asking for the mode it is in already leaves it there
        player.setFullScreen(false)
        // The sleep and the idle give any work posted by the call time to run before the parent is
        // checked, so a move would show.
        Thread.sleep(300)
        idle()
        assertEquals(R.id.playerContainer, (player.parent as View).id)
    }

    @Test
    fun aVideoDeepLinkOpensThePlaylistWithItsVideoOnce() {
        val deepLinks = koin.get<DeepLinksRepository>()
        // The link is set before the graph is hosted, so the main screen finds it on its first
        // load and goes straight to the playlist.
        deepLinks.item = DeepLinkEntity("video_cup_highlights", DeepLinkType.VIDEO)
        val host = hostGraph(R.navigation.video_graph, MainVideoFragmentArgs("videos").toBundle())
        waitFor { host.navController.currentDestination?.id == R.id.videoPlaylistFragment && host.screen.view != null }
        val playlist = host.screen as VideoPlaylistFragment
        waitFor { (playlist.contentView.contentRecyclerView.adapter?.itemCount ?: 0) == 1 }
        // The repository's item is cleared once the link is handled, so a later visit to the
        // section does not open the playlist again.
        assertNull(deepLinks.item)
        val row = playlist.contentView.contentRecyclerView.row(0)
        assertEquals("Cup highlights", row.findViewById<TextView>(R.id.title).text.toString())
    }

    /**
     * The server outlives the test instances: it is started before the first test of the class and
     * stopped after the last.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /**
         * Collects the descendants of this group, not the group itself, in pre-order, so each
         * child is tested before its own children. For a layout holding a RecyclerView whose row
         * holds another RecyclerView, findAll(RecyclerView) returns the outer one, then the inner
         * one.
         */
        fun <T : View> ViewGroup.findAll(type: Class<T>): List<T> = (0 until childCount).flatMap { index ->
            val child = getChildAt(index)
            listOfNotNull(type.takeIf { it.isInstance(child) }?.cast(child)) + ((child as? ViewGroup)?.findAll(type) ?: emptyList())
        }
    }
}
