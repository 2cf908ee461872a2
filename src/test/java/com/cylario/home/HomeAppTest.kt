/*
 * Drives the whole app under Robolectric against a StubServer that the companion object starts
 * once for the class and stops after the last test. Most tests launch SplashActivity, follow the
 * intent it started into MainActivity, skip the onboarding page, then walk the fragment tree
 * through page(), host(), homeOf() and feed() to reach the home feed. Repository work finishes off
 * the main thread, so every step polls with waitUntil, which idles the main looper and sleeps
 * between checks until a condition holds or the timeout passes. tearDown stops Koin, resets the
 * RxJava hooks and clears the radio manager's static instance, so the next test's application can
 * build a fresh graph.
 */
package com.cylario.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cylario.app.MilanApp
import com.cylario.app.di.interactorsModule
import com.cylario.app.di.radioModule
import com.cylario.app.di.repositoriesModule
import com.cylario.app.di.uiModule
import com.cylario.core.di.coreModule
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.core.utils.DeepLinkUtils
import com.cylario.data.server.startStubServer
import com.cylario.home.home.HomeFragment
import com.cylario.home.home.cells.HomeAdBannerCell
import com.cylario.home.home.cells.TripleNewsCell
import com.cylario.home.home.models.HomeGoogleAdUI
import com.cylario.home.databinding.HomeAdBannerListItemBinding
import com.cylario.core.repositories.home.GoogleAdItemEntity
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.cylario.home.menu.DrawerMenuViewModel
import com.cylario.home.onboarding.flow.OnboardingFragment
import com.cylario.home.splash.SplashActivity
import com.cylario.stubserver.StubServer
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.di.coreUIModule
import org.junit.AfterClass
import org.junit.After
import org.junit.Before
import io.reactivex.plugins.RxJavaPlugins
import com.cylario.radio.RadioManagerImpl
import com.cylario.radio.BridgedMediaSession
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app as MilanApp (the manifest's application) starts it, against the stand-in server: launch,
 * splash and onboarding into the drawer shell and the home feed, the Koin graph, the update dialog,
 * deep-link routing, the drawer's back order and the feed's triple news cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgedMediaSession::class, BridgedMediaSession.Controller::class, BridgedMediaSession.Controls::class])
class HomeAppTest {

    /**
     * A getter, so each access returns the current test's application rather than one captured
     * when the instance was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MilanApp>()
    /**
     * Also a getter: tearDown stops Koin, so the context has to be looked up again in every test
     * instead of being held in a field.
     */
    private val koin get() = KoinContextHandler.get()

    @Before
    fun setUp() {
        // the app binds its own radio service (MainActivity's view model connects the radio manager)
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun tearDown() {
        // Stops this test's global Koin context, so the next test's application can start its own
        // graph.
        stopKoin()
        // Clears any RxJava scheduler or error hooks set during the test, so they do not carry
        // over into the next one.
        RxJavaPlugins.reset()
        // the radio manager is a process-wide singleton; each test has its own application
        RadioManagerImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Cleared last, so the property set in setUp holds for one test only.
        System.clearProperty("robolectric.bindRealServices")
    }

    /** Runs the main looper until [done], letting the app's background work finish between. */
    private fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline is wall-clock time, because the work being waited for runs on real
        // background threads that the looper's clock does not drive.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling before each check runs whatever those threads posted back to the main thread,
            // so done() sees the latest UI state and passes at once if it already holds.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Throws only after a failed check, so a condition met on the last round still
            // returns; with the default 15_000 ms and 50 ms sleeps, that is at most about 300
            // rounds.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** Lets the drawer's slide run to its end (nothing draws here, so the test moves it along). */
    private fun settle(drawer: DrawerLayout, open: Boolean) = waitUntil {
        // Moves the looper clock forward 20 ms per round, so the drawer's timed work can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // DrawerLayout.computeScroll steps its drag helper's settling, which normally runs while
        // drawing; without this call the drawer could stay mid-slide.
        drawer.computeScroll()
        // Compares with the wanted state, so the same helper waits for either opening or closing.
        drawer.isDrawerOpen(android.view.Gravity.START) == open
    }

    /**
     * The fragment shown in a page's nav_host_container, which is the first child of the nav host
     * there, or null while the host or its first fragment is not attached yet.
     */
    private fun Fragment.host(): Fragment? =
        childFragmentManager.findFragmentById(R.id.nav_host_container)?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * The fragment currently shown in the activity's mainController container, such as
     * OnboardingFragment or MainFragment; null until one has been added.
     */
    private fun MainActivity.page(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.mainController)?.childFragmentManager?.fragments?.firstOrNull()

    /** Launches the splash as the launcher does and follows it to the main activity. */
    private fun launch(): MainActivity {
        // setup() takes the splash through create, start and resume, which starts its work toward
        // the next screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Only peeks, so the started intent stays queued for the next line to take.
        waitUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val next = shadowOf(splash.get()).nextStartedActivity
        // The splash must hand over to MainActivity and no other activity.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.get().isFinishing)
        // MainActivity is built from the exact intent the splash started, so any extras it carried
        // reach it as they would in a real launch.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun homeOf(activity: MainActivity): HomeFragment {
        lateinit var home: HomeFragment
        // Passes once the page is MainFragment and its nav host holds HomeFragment; the also
        // stores that match, so the lateinit is set whenever the wait returns.
        waitUntil { ((activity.page() as? MainFragment)?.host() as? HomeFragment)?.also { home = it } != null }
        return home
    }

    /** The feed: the outermost list of the home page. */
    private fun feed(home: HomeFragment): RecyclerView {
        // Breadth-first from the home root, so the first RecyclerView found is the one nearest the
        // root, not a list nested inside a feed row.
        val views = ArrayDeque<View>(listOf(home.requireView()))
        while (true) {
            val view = views.removeFirst()
            // Returns on the first match; if the tree holds no RecyclerView, removeFirst throws
            // once the queue is empty.
            if (view is RecyclerView) return view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { views.addLast(view.getChildAt(it)) }
        }
    }

    @Test
    fun launchGoesThroughOnboardingToTheDrawerShellAndTheHomeFeed() {
        val activity = launch()
        // first run: the onboarding pager, skipped into the drawer shell
        lateinit var onboarding: OnboardingFragment
        // On a first run, onboarding is the page shown; its skip button leads into the drawer
        // shell.
        waitUntil { (activity.page() as? OnboardingFragment)?.also { onboarding = it } != null }
        onboarding.requireView().findViewById<View>(R.id.skip).performClick()
        val home = homeOf(activity)
        // Waits for more than five feed rows, so the feed's content has been put into the adapter.
        waitUntil { (feed(home).adapter?.itemCount ?: 0) > 5 }
        // the drawer from the config: the header first, then the sections
        val menu = activity.findViewById<RecyclerView>(R.id.menuRecycler)
        // The drawer list fills separately from the feed, so it needs its own wait.
        waitUntil { (menu.adapter?.itemCount ?: 0) > 5 }
        // Opens the drawer through the repository and not the DrawerLayout itself, so the test
        // passes only if that request reaches the view; settle then waits until the drawer is
        // fully open.
        koin.get<DrawerMenuRepository>().openDrawer()
        settle(activity.findViewById(R.id.drawer), open = true)
    }

    @Test
    fun theKoinGraphOfAllTheAppsModulesResolves() {
        app
        // repositoriesModule is an array of modules, hence the spread.
        val modules = listOf(coreModule, coreUIModule, *repositoriesModule, interactorsModule, uiModule, radioModule)
        // Each root-scope definition of every module is fetched by its primary type and qualifier;
        // if any dependency cannot be resolved, get throws, and the definition's text becomes the
        // assertion message.
        modules.flatMap { it.rootScope.definitions }.forEach { definition ->
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null))
        }
    }

    @Test
    fun anAppBelowTheMinimumVersionGetsTheMandatoryUpdateDialog() {
        // the stand-in config asks for version 1 at least (and as current): version 1 goes on, 0 must update
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        // Only the splash is built; the dialog must appear while the splash is still in front.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // ShadowDialog records the most recent dialog shown, so the wait ends as soon as the
        // update dialog is up.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(app.getString(R.string.ns_app_update_mandatory), message.toString())
        // In the mandatory case the splash must not hand over: it has started no activity.
        assertEquals(null, shadowOf(splash.get()).peekNextStartedActivity())
    }

    @Test
    fun eachDeepLinkOpensItsSection() {
        app
        val repository = koin.get<DeepLinksRepository>()
        // Each link is paired with the navigation graph that its section must open.
        val links = mapOf(
            "cylario://app/news/some-news" to R.navigation.news_graph,
            "cylario://app/video/some-video" to R.navigation.video_graph,
            "cylario://app/photo_gallery/some-gallery" to R.navigation.gallery_graph,
            "exampleapp://match/987654" to R.navigation.calendar_and_results_graph
        )
        links.forEach { (link, graph) ->
            DeepLinkUtils.handleDeepLink(repository, link)
            // A new view model is made after each link is handled, and its navigationDirection is
            // polled until it is set.
            val drawer = DrawerMenuViewModel()
            waitUntil { drawer.navigationDirection.value != null }
            // The link is the assertion message, so a failure names the link that went to the
            // wrong graph.
            assertEquals(link, graph, drawer.navigationDirection.value!!.graphId)
            // Clearing the stored item keeps one link's entity from being read by the next round's
            // view model.
            repository.item = null
        }
        // Handled here as a Uri rather than a string; a classifiche link must also reach
        // calendar_and_results_graph.
        DeepLinkUtils.handleDeepLink(repository, android.net.Uri.parse("cylario://app/classifiche"))
        val drawer = DrawerMenuViewModel()
        waitUntil { drawer.navigationDirection.value != null }
        assertEquals(R.navigation.calendar_and_results_graph, drawer.navigationDirection.value!!.graphId)
    }

    @Test
    fun backClosesTheDrawerThenGoesHomeThenLeaves() {
        val activity = launch()
        waitUntil { activity.page() is OnboardingFragment }
        activity.page()!!.requireView().findViewById<View>(R.id.skip).performClick()
        waitUntil { activity.page() is MainFragment }
        val main = activity.page() as MainFragment
        homeOf(activity)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer)
        koin.get<DrawerMenuRepository>().openDrawer()
        settle(drawer, open = true)
        // With the drawer open, back only closes it; the home page must still be shown afterwards.
        activity.onBackPressed()
        settle(drawer, open = false)
        assertTrue(main.host() is HomeFragment)
        // another section: back returns home, and back on home leaves
        koin.get<DrawerMenuRepository>().openMenuItem("news")
        // Waits until the nav host shows some fragment other than home, so the section's
        // navigation has finished.
        waitUntil { main.host() != null && main.host() !is HomeFragment }
        activity.onBackPressed()
        waitUntil { main.host() is HomeFragment }
        // Back from a section returns home without finishing the activity; only the next back on
        // home finishes it.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTripleNewsCellPutsItsThreeNewsInTheDetailsPager() {
        val activity = launch()
        waitUntil { activity.page() is OnboardingFragment }
        activity.page()!!.requireView().findViewById<View>(R.id.skip).performClick()
        val home = homeOf(activity)
        val recycler = feed(home)
        // The feed adapter is a CompositeAdapter, whose getItem returns the cell behind each row.
        val adapter = recycler.adapter as CompositeAdapter
        var position = -1
        // Stores the first row whose cell is a TripleNewsCell; position stays -1 only until the
        // wait succeeds.
        waitUntil { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it) is TripleNewsCell }?.also { position = it } != null }
        val cell = adapter.getItem(position) as TripleNewsCell
        // Scrolls there first, because findViewHolderForAdapterPosition returns null for rows that
        // are not laid out.
        recycler.scrollToPosition(position)
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        // Taps the third of the cell's three news.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.third).performClick()
        waitUntil { home.findNavControllerDestination() == R.id.newsDetailFragment }
        // The details repository holds the list that the pager moves through; all three news of
        // the tapped cell must be in it, not just the tapped one.
        val news = koin.get<NewsDetailsRepository>().newsList
        assertTrue(news.contains(cell.data.first.entity))
        assertTrue(news.contains(cell.data.second.entity))
        assertTrue(news.contains(cell.data.third.entity))
    }

    @Test
    fun aFailedAdSlotIsHiddenAndARecycledSlotHoldsOneAd() {
        // A plain AppCompatActivity supplies the inflater and context; the cell is tested with no
        // app screen around it.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // The holder inflates the ad row with a throwaway FrameLayout as parent.
        val holder = BindableViewHolder.create(activity.layoutInflater, R.layout.home_ad_banner_list_item, android.widget.FrameLayout(activity))
        val slot = (holder.bindings as HomeAdBannerListItemBinding).adContainer
        // Binding two cells to the same holder acts like a recycled row; after the looper runs,
        // the container must hold exactly one ad view, not two.
        repeat(2) { HomeAdBannerCell(HomeGoogleAdUI(true, GoogleAdItemEntity("/1234/home_banner")), {}).onBind(holder, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, slot.childCount)
        assertEquals(View.VISIBLE, slot.visibility)
        // Rebinding the holder with the failing ad entity must leave the slot GONE once the main
        // looper has run.
        HomeAdBannerCell(HomeGoogleAdUI(true, GoogleAdItemEntity("")), {}).onBind(holder, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, slot.visibility)
    }

    /**
     * The current destination id of the home fragment's nav controller, or null before any
     * destination is set.
     */
    private fun HomeFragment.findNavControllerDestination() =
        androidx.navigation.fragment.NavHostFragment.findNavController(this).currentDestination?.id

    companion object {
        /**
         * One server for the whole class, started before the first test and stopped after the
         * last.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
