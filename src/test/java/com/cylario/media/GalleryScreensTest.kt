/*
 * Hosts gallery_graph in a test activity through hostGraph and checks what the gallery screens
 * show for the server's content. The Koin graph starts in a field initializer, so each test
 * instance gets its own, and tearDown stops it; the server lives for the whole class. Screens are
 * reached through the host's primary fragment and its child fragments, and every wait goes through
 * waitFor, which runs the main looper while repository work finishes on other threads.
 */
package com.cylario.media

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.data.server.startStubServer
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.cylario.media.gallery.flow.GalleryFragment
import com.cylario.media.gallery.list.GalleryListFragment
import com.cylario.media.gallery.list.GalleryListViewModel
import com.cylario.media.gallery.models.GalleryUI
import com.cylario.stubserver.StubServer
import com.github.chrisbanes.photoview.PhotoView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The photo gallery section in gallery_graph against the stand-in CMS: tabs, a gallery list, the photo viewer, a deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleryScreensTest {

    /**
     * Runs when JUnit builds the instance, before any activity exists, so the screens find the
     * graph when they resolve their dependencies.
     */
    private val koin = startMediaGraph()

    @After
    fun tearDown() = stopKoin()

    /**
     * The photo viewer is a dialog fragment added under its TAG in a fragment's child manager;
     * null when it is not shown or has been closed.
     */
    private fun Fragment.dialog(): GalleryDialogFragment? =
        childFragmentManager.findFragmentByTag(GalleryDialogFragment.TAG) as? GalleryDialogFragment

    @Test
    fun tabsAGalleryListAndThePhotoViewer() {
        val host = hostGraph(R.navigation.gallery_graph)
        val tabs = host.screen.requireView().findViewById<ViewPager>(R.id.pager)
        waitFor { (tabs.adapter?.count ?: 0) > 0 }
        // Tab titles are read from the pager adapter in order; exactly two tabs are expected.
        assertEquals(listOf("Matches", "Training"), (0 until tabs.adapter!!.count).map { tabs.adapter!!.getPageTitle(it).toString() })

        waitFor { (host.screen as GalleryFragment).childFragmentManager.fragments.any { it is GalleryListFragment && it.view != null } }
        val list = (host.screen as GalleryFragment).childFragmentManager.fragments.filterIsInstance<GalleryListFragment>().first()
        // ViewModelProviders.of(list) returns the list fragment's existing view model, the one its
        // screen observes, not a new one.
        val model = ViewModelProviders.of(list)[GalleryListViewModel::class.java]
        waitFor { model.baseDataState.contentData.value?.isNotEmpty() == true }
        val galleries = model.baseDataState.contentData.value!!.map { (it.data as GalleryUI).title }
        assertEquals(listOf("The derby in pictures", "Women: the away win", "Cup night"), galleries)

        // tap idles the looper after the click, so the viewer dialog is already there on the next
        // line.
        list.contentView.contentRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val viewer = list.dialog()!!.requireView()
        val counter = viewer.findViewById<TextView>(R.id.textIndicator)
        val description = viewer.findViewById<TextView>(R.id.description)
        // The counter is position/count, counted from one: the first of five photos reads 1/5, and
        // the description adds the same pair after the gallery title.
        assertEquals("1/5", counter.text.toString())
        assertEquals("The derby in pictures (1/5)", description.text.toString())

        // Setting the pager to index 1 turns both into 2/5 once the looper runs.
        viewer.findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle()
        assertEquals("2/5", counter.text.toString())
        assertEquals("The derby in pictures (2/5)", description.text.toString())

        // a tap on the photo switches to zoom mode: counter and description make room
        val photo = viewer.findViewById<ViewPager>(R.id.pager).focusedChildOrFirst().findViewById<PhotoView>(R.id.image)
        // Zoom starts off; one tap turns it on and hides the indicator container and the
        // description.
        assertFalse(photo.isZoomable())
        photo.tap()
        assertTrue(photo.isZoomable())
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.indicatorContainer).visibility)
        assertEquals(View.GONE, description.visibility)

        viewer.findViewById<View>(R.id.close).tap()
        // Close removes the dialog fragment, so looking it up by tag then gives null.
        assertNull(list.dialog())
    }

    @Test
    fun aGalleryDeepLinkOpensThePhotoViewerOnce() {
        val deepLinks = koin.get<DeepLinksRepository>()
        // A deep link stored before the graph is hosted makes the gallery screen open that
        // gallery's viewer by itself.
        deepLinks.item = DeepLinkEntity("gallery_cup_night", DeepLinkType.GALLERY)
        val host = hostGraph(R.navigation.gallery_graph)
        waitFor { host.screen.dialog()?.view != null }
        // This gallery has four photos, so its viewer starts at 1/4.
        assertEquals("1/4", host.screen.dialog()!!.requireView().findViewById<TextView>(R.id.textIndicator).text.toString())
        // The item is consumed: after handling, the repository holds null, so the viewer does not
        // open again.
        assertNull(deepLinks.item)
    }

    /**
     * Always returns the pager's first attached child; the photo view is read from it.
     */
    private fun ViewPager.focusedChildOrFirst(): View = getChildAt(0)

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
