/*
 * Robolectric tests that open the settings navigation graph in a FitNavHostFragment on a bare
 * AppCompatActivity, then check it through clicks, view lookups, started intents and repository
 * state. Each test instance starts Koin's data graph in a field initializer, and a reflection
 * proxy that records method names is registered as the DrawerMenuRepository. A test first prepares
 * any repository state it needs and then calls open(), because the screens read that state when
 * they first bind. Work done off the main thread is awaited with waitFor, which polls a condition
 * while running the main looper a frame at a time. tearDown stops Koin so that the next test
 * instance builds its graph anew.
 */
package com.cylario.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.settings.NotificationEntity.NotificationType
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.data.startDataGraph
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.galvimex.coreui.fragments.WebViewFragment
import com.urbanairship.UAirship
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

/** The settings graph: its tabs, the notification switches (Room and push tags) and the settings rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1600dp")
class SettingsScreensTest {

    /**
     * Method names the drawer proxy receives, in call order; tabsAndBurger expects exactly one
     * entry.
     */
    private val drawerCalls = mutableListOf<String>()
    /**
     * JUnit creates a new instance for each test, so this initializer gives every test its own
     * graph and an empty drawerCalls list.
     */
    private val koin = startDataGraph(ApplicationProvider.getApplicationContext()).also {
        // The handler returns null for every method, so the proxy suits only calls whose result is
        // ignored.
        val drawer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrawerMenuRepository::class.java)) { _, method, _ ->
            drawerCalls += method.name
            null
        } as DrawerMenuRepository
        loadKoinModules(module { single { drawer } })
    }
    /**
     * Assigned by open(); a test that reads it before calling open() fails on the lateinit.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var host: FitNavHostFragment

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tabsAndBurger() {
        open()
        val pager = host.requireView().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(listOf("Notifications", "Settings"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        host.requireView().findViewById<View>(R.id.burgerIcon).performClick()
        assertEquals(listOf("openDrawer"), drawerCalls)
    }

    @Test
    fun masterSwitchTurnsItsChildrenOffAndOnInRoomAndPushTags() {
        // setupNotificationsIfNeeded is awaited before open() so that the switches bind to stored
        // rows and do not start empty.
        val notifications = koin.get<NotificationsRepository>()
        val tags = UAirship.shared().channel
        notifications.setupNotificationsIfNeeded().blockingAwait()
        open()
        val list = host.requireView()
        // The news switch turning on shows that the list has bound to the stored notifications.
        waitFor { switch(list, R.id.switchNews).isChecked }
        // The types the test expects the master switch to govern; every other NotificationType
        // must stay enabled when the master is turned off.
        val editorial = listOf(NotificationType.NEWS, NotificationType.VIDEOS, NotificationType.GALLERY, NotificationType.CLUB)
        // Takes only the first emission of the stream, so every call reads the current Room state.
        fun enabled() = notifications.observeNotifications().blockingFirst().filter { it.isEnabled }.map { it.type }.toSet()

        switch(list, R.id.main).performClick()
        waitFor { enabled() == NotificationType.values().toSet() - editorial }
        // The push tags are removed through a separate asynchronous path, so they are polled apart
        // from Room. Tags of the other types stay, as the next line checks for goals.
        waitFor { editorial.none { it.tag() in tags.tags } && !switch(list, R.id.switchNews).isChecked }
        assertTrue("cylario_matches_goals" in tags.tags)

        // one child back on, then the master turns on the rest
        switch(list, R.id.switchVideos).performClick()
        waitFor { NotificationType.VIDEOS in enabled() && "cylario_videos" in tags.tags }
        // With only videos back on, the master stays off; it turns on only when every editorial
        // child is on.
        assertFalse(switch(list, R.id.main).isChecked)
        switch(list, R.id.main).performClick()
        waitFor { enabled() == NotificationType.values().toSet() && editorial.all { it.tag() in tags.tags } }
    }

    @Test
    fun settingsRows() {
        // Config and settings come from the same Koin graph the screen resolves, so expected URLs
        // and addresses match what the rows use.
        val config = koin.get<ConfigProvider>().config
        val settings = koin.get<SettingsRepository>()
        // The language is set in both repositories before open() so the screen shows "English" and
        // the terms URL is the "en" one.
        settings.currentLanguage = "en"
        koin.get<NotificationsRepository>().setLanguage("en").blockingAwait()
        open()
        // Page 1 is the Settings tab; idle() lets its list lay out its rows before they are
        // searched.
        host.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        idle()
        assertTrue("English" in texts(host.requireView()))

        // terms: the web page of the config
        row("Terms and conditions").performClick()
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is WebViewFragment)
        // The web fragment receives the page through the "url" argument of its back stack entry.
        assertEquals(config.getTearms("en"), NavHostFragment.findNavController(host).currentBackStackEntry!!.arguments!!.getString("url"))
        // Returning to the pager makes the remaining rows findable again by row().
        NavHostFragment.findNavController(host).navigateUp()
        idle()

        row("Send feedback").performClick()
        // next() pops the oldest started intent not yet read. Feedback starts a chooser whose
        // wrapped intent carries the support address as the data URI's scheme-specific part.
        assertEquals(config.supportEmail, (next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data!!.schemeSpecificPart)
        row("Rate the app").performClick()
        assertEquals("market://details?id=${activity.packageName}", next().data.toString())
        row("Share the app").performClick()
        assertTrue((next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("play.google.com/store/apps/details?id=${activity.packageName}"))

        // language: the push tag replaced, the setting stored, the app restarted from the splash
        row("Language").performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        idle()
        // The "language_group" tag group must hold only "it", so the earlier language tag has been
        // replaced and not added to.
        waitFor { UAirship.shared().channel.tagGroups["language_group"] == setOf("it") }
        assertEquals("it", settings.currentLanguage)
        assertEquals("com.cylario.home.splash.SplashActivity", next().component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Builds an enabled entity only to read the push tag that the entity derives for this type.
     */
    private fun NotificationType.tag() = com.cylario.core.repositories.settings.NotificationEntity(this, true).tag

    private fun open() {
        // The theme is set before setup() so that the AppCompat widgets in the graph can inflate.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host = FitNavHostFragment.create(R.navigation.settings_graph, null)
        // Making the host the primary navigation fragment lets it handle back and up navigation.
        // commitNow adds it synchronously, before idle() runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        idle()
    }

    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    private fun switch(root: View, id: Int) = root.findViewById<SwitchCompat>(id)

    /**
     * single() fails unless exactly one TextView has this exact text. The walk then climbs parents
     * to the first clickable view, which is the TextView itself if it is clickable.
     */
    private fun row(title: String): View = views(host.requireView()) { it is TextView && it.text.toString() == title }.single()
        .let { generateSequence(it) { view -> view.parent as? View }.first { view -> view.isClickable } }

    /**
     * A depth-first walk that lists matching views, each parent before its children, which keeps
     * the order stable for texts().
     */
    private fun views(root: View, filter: (View) -> Boolean): List<View> =
        (if (filter(root)) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), filter) } } ?: emptyList())

    private fun texts(root: View) = views(root) { it is TextView }.map { (it as TextView).text.toString() }

    /** Runs the main looper a frame ahead, so that lists lay out their rows. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * The condition is checked before each wait, so one that already holds returns after a single
     * idle. The 10-second limit is wall-clock time, and the sleep gives background Rx threads time
     * to run. The last idle lets the UI react to the new state.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
        idle()
    }
}
