/*
 * Checks that AnalyticsImpl logs Firebase events with the expected names and parameters, and that
 * ShareUtils.shareVideo shortens the link through Bitly before it shares. init starts Koin with
 * this analytics instance as the Analytics singleton, and tearDown stops Koin and shuts the server
 * down. logged() returns only the events added while its block runs. shareVideo points Bitly at
 * the MockWebServer by swapping one string resource, then idles the main looper until the share
 * activity has been started.
 */
package com.galvimex.coreui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bitly.Bitly
import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.CartItem
import com.cylario.core.analytics.ShareType
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsItemEntity
import com.galvimex.coreui.analytics.AnalyticsImpl
import com.galvimex.coreui.utils.ShareUtils
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsShareTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The assertions read this instance's event list.
     */
    private val firebase = FirebaseAnalytics.getInstance(context)
    private val analytics = AnalyticsImpl(context)
    private val server = MockWebServer()

    init {
        // Anything that resolves Analytics through Koin gets the same instance whose events the
        // test reads.
        startKoin { modules(module { single<Analytics> { analytics } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /** The events logged by [block], as "name {key=value, ...}". */
    private fun logged(block: () -> Unit): List<String> {
        // Counting the events first means that only the events logged by the block are returned.
        val before = firebase.events.size
        block()
        // Keys are sorted so each printed map is stable. When params is null, orEmpty gives "{}".
        return firebase.events.drop(before).map { (name, params) ->
            name + " " + params?.keySet()?.sorted()?.associateWith { params.get(it) }.orEmpty()
        }
    }

    @Test
    fun eventsCarryTheirNamesAndParameters() {
        // Eight calls produce six events. The unknown menu key and the cookie policy item log
        // nothing. The "en" language argument is logged as stream live_audio_english, and the menu
        // keys are logged as team_name.
        assertEquals(listOf(
            "menu_squad {team_name=men_squad}",
            "menu_calendar {team_name=women_squad}",
            "calendar_results {filter=Serie A}",
            "home_cart_click {URL=https://shop.example, link=Store, logged_in=true}",
            "live_audio_start {date=01 02 2021, match_id=m1, source=Matchday, stream=live_audio_english, title=A vs B}",
            "settings_rate {}"
        ), logged {
            analytics.trackMenu(MenuId.MEN_SQUAD.key)
            analytics.trackMenu(MenuId.WOMEN_CALENDAR_RESULTS.key)
            analytics.trackMenu("unknown")
            analytics.trackCalendarAndStandings("calendar_results", "Serie A")
            analytics.trackCartItemClick(CartItem.STORE, "https://shop.example", true)
            analytics.trackLiveAudioStart("A vs B", "m1", "01 02 2021", "en")
            analytics.trackSettingsItemClick(SettingsItemEntity.SettingsItemType.COOKIE_POLICY)
            analytics.trackSettingsItemClick(SettingsItemEntity.SettingsItemType.RATE)
        })
    }

    /** Shares a video with Bitly on [server] and returns the text of the shared message. */
    private fun shareVideo(): String {
        val base = context
        val bitlyUrl = server.url("/bitly/").toString()
        // Bitly is initialised with a context whose resources return the mock server's URL for
        // R.string.bitly_url and defer to the real resources for every other id.
        Bitly.initialize(object : ContextWrapper(base) {
            override fun getResources(): Resources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.bitly_url) bitlyUrl else super.getString(id)
            }
        }, "token")
        // The activity that ShareUtils starts from; its shadow records the intents it starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = VideoEntity("v1", null, "Derby", null, null, null, null, 0, "https://club.example/video/v1",
            null, null, "en", false, false, "video")
        var shared: Intent? = null
        val events = logged {
            ShareUtils.shareVideo(activity, video)
            // The shortening request runs off the main thread, so the loop makes up to 200 rounds
            // of idling and checking for a started activity. It sleeps 10 ms only while nothing
            // has been started yet, and the first intent found is kept.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                shared = shared ?: shadowOf(activity).nextStartedActivity
                if (shared == null) Thread.sleep(10)
            }
        }
        // One share event is logged, carrying the video's id, language and title with source
        // Video.
        assertEquals(listOf("share {id=v1, language=en, source=Video, title=Derby}"), events)
        val request = server.takeRequest()
        // The long URL is sent URL-encoded as the long_url query parameter of the shorten path.
        assertEquals("/bitly/shorten?long_url=https%3A%2F%2Fclub.example%2Fvideo%2Fv1", request.path)
        // The started intent wraps the actual send intent in EXTRA_INTENT, the way a chooser does.
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun shareUsesTheShortLinkAndFallsBackToTheLongOneWhenShorteningFails() {
        // Each shareVideo call initialises Bitly again and takes one request, so each call uses
        // exactly one queued response. The first is a JSON body with a link; the second is a 500,
        // after which the text ends with the long URL.
        server.enqueue(MockResponse().setBody("""{"link": "http://bit.example/x1"}"""))
        assertTrue(shareVideo().endsWith("Derby\n\nhttp://bit.example/x1"))
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(shareVideo().endsWith("Derby\n\nhttps://club.example/video/v1"))
    }
}
