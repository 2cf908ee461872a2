/*
 * Hosts news_graph through openNews and drives the news section against the server: the header
 * article and category tabs, the first category's list and its paging, the article pager, the
 * premium login gate, a deep link and a failing load. openNews replaces the login destination with
 * a blank Fragment through the host's fragment factory, so navigating there needs no profile
 * screens. The list helpers read titles from the list fragment's view model and tap rows through
 * its recycler, and articleTitle reads the resumed page of the details pager. Each instance starts
 * its own Koin graph, which tearDown stops, while the server serves the whole class.
 */
package com.cylario.media

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cylario.media.gallery.details.GalleryDialogFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.media.news.details.NewsDetailsFragment
import com.cylario.media.news.details.NewsDetailsViewModel
import com.cylario.media.news.details.item.NewsDetailItemView
import com.cylario.media.news.flow.NewsFragment
import com.cylario.media.news.list.NewsListFragment
import com.cylario.media.news.list.NewsListViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylario.media.news.models.NewsUI
import com.cylario.stubserver.StubServer
import com.cylario.data.server.startStubServer
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.galvimex.coreui.viewmodel.BaseDataState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news section in news_graph against the stand-in CMS: header and tabs, lists, the article pager, login gate, deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsScreensTest {

    private val koin = startMediaGraph()

    @After
    fun tearDown() = stopKoin()

    private fun openNews(): FitNavHostFragment = hostGraph(R.navigation.news_graph).also { host ->
        // the login page belongs to the profile part: an empty page stands for it here
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any class name ending in LoginWebFragment becomes an empty Fragment; every other
            // destination is created as usual.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith("LoginWebFragment")) Fragment() else super.instantiate(classLoader, className)
        }
    }

    private fun firstList(host: FitNavHostFragment): NewsListFragment {
        // Waits for a list fragment that has a view, because the tab pages are added after the
        // news screen itself.
        waitFor { (host.screen as NewsFragment).childFragmentManager.fragments.any { it is NewsListFragment && it.view != null } }
        return (host.screen as NewsFragment).childFragmentManager.fragments.filterIsInstance<NewsListFragment>().first()
    }

    /**
     * Looked up through ViewModelProviders on each read, which gives the fragment's existing
     * model.
     */
    private val NewsListFragment.model: NewsListViewModel
        get() = ViewModelProviders.of(this)[NewsListViewModel::class.java]

    /**
     * Rows whose data is not NewsUI are skipped, and an unset list gives an empty result.
     */
    private fun NewsListFragment.titles() =
        model.baseDataState.contentData.value.orEmpty().mapNotNull { (it.data as? NewsUI)?.title }

    private fun NewsListFragment.tapRow(title: String) {
        val recycler = contentView.contentRecyclerView
        // The row's position is the title's index in the model's list, so this assumes every row
        // before it is a NewsUI.
        val position = titles().indexOf(title)
        // Scrolling and then idling lays the row out, so it has a view holder to tap.
        recycler.scrollToPosition(position)
        idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    private fun FitNavHostFragment.articleTitle(): String? {
        val pager = screen.requireView().findViewById<ViewPager>(R.id.viewPager)
        // The resumed page fragment is the one on screen; its view is read as a
        // NewsDetailItemView.
        val page = (screen as NewsDetailsFragment).childFragmentManager.fragments.firstOrNull { it.isResumed }?.view as? NewsDetailItemView
        // Null until the pager has an adapter and the page has its details, so waits can compare
        // with a title before the article has loaded.
        return page?.details?.takeIf { pager.adapter != null }?.title
    }

    @Test
    fun headerTabsAndAPagedListWithoutTheHeaderNews() {
        val host = openNews()
        // Waits for the header title, which fills in after the header news arrives.
        waitFor { host.screen.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        assertEquals("Late winner settles the lake derby", host.screen.requireView().findViewById<TextView>(R.id.title).text.toString())
        val tabs = host.screen.requireView().findViewById<ViewPager>(R.id.pager).adapter!!
        waitFor { tabs.count > 0 }
        assertEquals(listOf("First team", "Women", "Youth"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })

        val list = firstList(host)
        // The first page shows nine rows, and the header news is not among them.
        waitFor { list.titles().size == 9 }
        // the header news is dropped from its category's list; the next page follows, then an empty one ends it
        assertFalse(list.titles().contains("Late winner settles the lake derby"))
        // One more page brings the list to 11 rows; the next two calls must leave it at 11, since
        // the following page is empty.
        list.model.loadNextPage()
        waitFor { list.titles().size == 11 }
        repeat(2) { list.model.loadNextPage(); waitFor { list.model.baseDataState.contentData.value!!.size == 11 } }
        // All 11 titles are distinct, so the pages do not overlap.
        assertEquals(11, list.titles().toSet().size)
    }

    @Test
    fun aTapOpensTheArticlePagerWhichMovesToTheNextNews() {
        val host = openNews()
        val list = firstList(host)
        waitFor { list.titles().isNotEmpty() }
        val titles = list.titles()
        // Navigation happens on the tap itself, so the destination is already newsDetailFragment
        // on the next line.
        list.tapRow(titles[2])
        assertEquals(R.id.newsDetailFragment, host.navController.currentDestination?.id)
        // The pager opens on the tapped news.
        waitFor { host.articleTitle() == titles[2] }

        val page = (host.screen as NewsDetailsFragment).childFragmentManager.fragments.first { it.isResumed }.requireView()
        // nextNews moves the pager to the following news in the list, titles[3].
        page.findViewById<android.view.View>(R.id.nextNews).tap()
        waitFor { host.articleTitle() == titles[3] }
    }

    @Test
    fun theHeaderOpensItsArticleWithPhotoPagerBodyAndGallery() {
        val host = openNews()
        // The header view is tapped only once the view model has set mainCategoryPosition.
        waitFor { (host.screen as NewsFragment).viewModel.mainCategoryPosition.value != null }
        host.screen.requireView().findViewById<View>(R.id.newsView).tap()
        waitFor { host.articleTitle() == "Late winner settles the lake derby" }
        val pageFragment = (host.screen as NewsDetailsFragment).childFragmentManager.fragments.first { it.isResumed }
        val page = pageFragment.requireView()
        val photos = page.findViewById<ViewPager>(R.id.galleryPager)
        assertEquals(View.VISIBLE, photos.visibility)
        // The article's photo pager counts from one: 1/5 at first, 2/5 after moving to index 1.
        assertEquals("1/5", page.findViewById<TextView>(R.id.pages).text.toString())
        photos.currentItem = 1
        idle()
        assertEquals("2/5", page.findViewById<TextView>(R.id.pages).text.toString())
        // The body is the HTML last given to the WebView through loadDataWithBaseURL; it must hold
        // the article paragraph and a .read_also rule.
        val body = shadowOf(page.findViewById<WebView>(R.id.content)).lastLoadDataWithBaseURL.data
        assertTrue(body, body.contains("<p>Cylario beat Sporting Lago 2-1 at home.</p>") && body.contains(".read_also"))

        // Tapping a photo opens the gallery viewer as a dialog in the page fragment's child
        // manager.
        photos.getChildAt(0).tap()
        assertTrue(pageFragment.childFragmentManager.findFragmentByTag(GalleryDialogFragment.TAG) is GalleryDialogFragment)
    }

    @Test
    fun aPremiumNewsWithoutAnAccountAsksForLoginAndOpensAfterIt() {
        val host = openNews()
        val list = firstList(host)
        waitFor { list.titles().contains("Inside the training week") }
        // This news needs an account; with nobody signed in, the tap leads to the login
        // destination.
        list.tapRow("Inside the training week")
        assertEquals(R.id.loginWebFragment, host.navController.currentDestination?.id)

        // signIn completes the sign-on exchange and logs the profile in; popping the login page
        // then returns to the article, which now opens.
        signIn(koin.get<ProfileRepository>())
        host.navController.popBackStack()
        waitFor { host.navController.currentDestination?.id == R.id.newsDetailFragment && host.articleTitle() == "Inside the training week" }
    }

    @Test
    fun aNewsDeepLinkOpensItsArticleOnce() {
        val deepLinks = koin.get<DeepLinksRepository>()
        // Stored before the graph is hosted, so the news screen finds it when it starts and goes
        // to the details.
        deepLinks.item = DeepLinkEntity("news_cup_draw", DeepLinkType.NEWS)
        val host = openNews()
        waitFor { host.navController.currentDestination?.id == R.id.newsDetailFragment && host.articleTitle() != null }
        assertEquals("Cup draw: a home tie in January", host.articleTitle())
        // The deep link is consumed once it has opened the article.
        assertNull(deepLinks.item)

        // Back from the deep-linked article lands on newsFragment, with its view created.
        host.navController.popBackStack()
        waitFor { host.screen is NewsFragment && host.screen.view != null }
        assertEquals(R.id.newsFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aNewsThatFailsToLoadShowsTheErrorScene() {
        // The view model is built directly with an id that the server has no news for; its scene
        // must switch to ERROR.
        val model = NewsDetailsViewModel("no_such_news")
        waitFor { model.baseDataState.selectedScene == BaseDataState.Scene.ERROR }
    }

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
