/*
 * Runs the profile graph in a Robolectric activity against the StubServer, with the drawer
 * replaced by a recording proxy so tests can assert which drawer calls a flow makes. open hosts
 * profile_graph, and page then resolves the fragment on screen, looking inside
 * ProfileNavFragment's container when needed. signIn and signInRedirect log in over HTTP without
 * the web page, so account tests start signed in and only then call open. waitFor and idle step
 * the main looper while network calls finish on other threads, and every wait fails the test after
 * 10 s.
 */
package com.cylario.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.GenderEntity
import com.cylario.data.server.startStubServer
import com.cylario.data.startDataGraph
import com.cylario.profile.account.AccountFragment
import com.cylario.profile.account.reset.ResetPasswordFragment
import com.cylario.profile.login.LoginWebFragment
import com.cylario.stubserver.StubServer
import com.galvimex.coreui.fragments.FitNavHostFragment
import io.reactivex.Completable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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

/** The profile graph against the stand-in sign-on server: web login, account pages, logout, token refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1600dp")
class ProfileScreensTest {

    /**
     * Holds each drawer call as its method name followed by "(arg)" per argument, such as
     * "openMenuItem(HOME)"; a call with no arguments is just the name.
     */
    private val drawerCalls = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val koin = startDataGraph(app).also {
        // A dynamic proxy answers every DrawerMenuRepository method by recording the call and
        // returning null.
        val drawer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrawerMenuRepository::class.java)) { _, method, args ->
            drawerCalls += method.name + args.orEmpty().joinToString("") { "($it)" }
            null
        } as DrawerMenuRepository
        // The module is loaded after startDataGraph, so this single DrawerMenuRepository is the
        // one the screens are given.
        loadKoinModules(module { single { drawer } })
    }
    private val profile = koin.get<ProfileRepository>()
    /**
     * Set by open; page and every helper built on it need open to have run first.
     */
    private lateinit var host: FitNavHostFragment

    init {
        // An empty observer keeps account observed from the start of each test, before any screen
        // is open; the tests read account.value directly.
        profile.account.observeForever { }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns the host's current destination. ProfileNavFragment only wraps a page, so the
     * fragment in its profileContainer is returned instead, and the !! fails the test when that
     * container is empty.
     */
    private val page: Fragment
        get() = (host.childFragmentManager.primaryNavigationFragment as Fragment).let {
            if (it is ProfileNavFragment) it.childFragmentManager.findFragmentById(R.id.profileContainer)!! else it
        }

    @Test
    fun webLoginFromTheMenuOpensTheAccountAndLogoutGoesHome() {
        open()
        val login = page as LoginWebFragment
        // With no pending deep link, the login screen is tagged for going on to the profile, in
        // contrast with the FIRST case below.
        assertEquals("GO_TO_PROFILE", login.tag)
        assertEquals(profile.getLoginUrl(), shadowOf(login.getWebView()).lastLoadedUrl)

        // true means the WebViewClient took the redirect itself instead of letting the web view
        // load it, which is how the code reaches the app.
        assertTrue(redirect(login, signInRedirect()))
        waitFor { page is AccountFragment && drawerCalls.isNotEmpty() }
        assertEquals("giulia.bianchi@example.com", profile.account.value!!.user.email)
        // A login from the menu closes the drawer and makes no other drawer call.
        assertEquals(listOf("closeDrawer"), drawerCalls)
        waitFor { "Giulia" in texts(page.requireView()) }

        page.requireView().findViewById<View>(R.id.logout).performClick()
        waitFor { !profile.isLoggedIn() }
        assertEquals("openMenuItem(HOME)", drawerCalls.last())
    }

    @Test
    fun loginRedirectRules() {
        // a pending deep link makes this the first login, which ends on the home page
        koin.get<DeepLinksRepository>().item = DeepLinkEntity("", DeepLinkType.LOGIN)
        open()
        val login = page as LoginWebFragment
        assertEquals("FIRST", login.tag)

        // a code the server refuses: a dialog, then logout and the login page again
        assertTrue(redirect(login, "cylario://login?code=refused"))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Loading a blank page first makes lastLoadedUrl differ from the login address loaded by
        // open, so the next wait only passes once the dialog's button reloads the login page.
        login.getWebView()!!.loadUrl("about:blank")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(login.getWebView()).lastLoadedUrl == profile.getLoginUrl() }
        assertTrue(drawerCalls.isEmpty())

        // the sign-on site's own pages load in place; its home address goes home
        assertFalse(redirect(login, profile.getLoginUrl()))
        assertTrue(redirect(login, profile.getHomeLoginRedirectUrl()))
        assertEquals(listOf("openMenuItem(HOME)"), drawerCalls)

        // A successful first login still ends on home, so a second openMenuItem(HOME) follows the
        // one above.
        assertTrue(redirect(login, signInRedirect()))
        waitFor { profile.isLoggedIn() && drawerCalls.size == 2 }
        assertEquals("openMenuItem(HOME)", drawerCalls.last())
    }

    @Test
    fun profileDataEditWithGenderListAndDatePicker() {
        // signIn comes before open, so the graph starts on the account page rather than on the web
        // login.
        signIn()
        open()
        waitFor { "Giulia" in texts(page.requireView()) }
        // the edit link of "My informations" (the one of "My account" asks for a password reset)
        val edits = views(page.requireView()) { it.id == R.id.edit && it.visibility == View.VISIBLE }
        edits.last().performClick()
        // The field only becomes focusable in edit mode, so this wait shows that the form is open
        // for editing.
        waitFor { field("First name").isFocusable }
        field("First name").setText("Giulia Maria")
        field("Gender").performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        idle()
        assertEquals("Male", field("Gender").text.toString())
        field("Date of birth").performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months start at 0, so (1990, 0, 2) is 2 January 1990, shown day
            // first as 02/01/1990.
            updateDate(1990, 0, 2)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals("02/01/1990", field("Date of birth").text.toString())
        views(page.requireView()) { it is TextView && it.text == "Save" && it.visibility == View.VISIBLE }.single().performClick()

        // the server has the new data: a reload reads it back
        waitFor { profile.account.value!!.user.firstName == "Giulia Maria" }
        // Completable.defer makes loadUserInfo run on subscription inside await, so the values
        // below come from the server and not from the state the save left behind.
        Completable.defer { profile.loadUserInfo() }.await()
        with(profile.account.value!!.user) {
            // All four fields are compared as one list, so a failure shows every value at once;
            // birthDate is compared as a Long.
            assertEquals(listOf("Giulia Maria", "Bianchi", GenderEntity.MALE, 631238400000L), listOf(firstName, lastName, gender, birthDate))
        }
        // After the save, the form leaves edit mode and its fields stop being focusable.
        waitFor { !field("First name").isFocusable }
    }

    @Test
    fun privacyPreferencesAndAFailedUpdateShowsTheErrorDialog() {
        signIn()
        open()
        // Page 2 of the account pager holds the privacy preferences.
        pager().currentItem = 2
        idle()
        val marketing = page.requireView().findViewById<View>(R.id.directMarketing)
        assertFalse(marketing.findViewById<View>(R.id.checkbox).isSelected)
        marketing.findViewById<View>(R.id.checkbox).performClick()
        waitFor { marketing.findViewById<View>(R.id.checkbox).isSelected }
        // Reading the account back from the server shows that the click was saved and not only
        // drawn.
        Completable.defer { profile.loadUserInfo() }.await()
        assertTrue(profile.account.value!!.user.directMarketing)

        // the session ends on the server: the next change fails with the error dialog
        http("sso/services/oauth2/revoke?token=${profile.account.value!!.token.refreshToken}")
        page.requireView().findViewById<View>(R.id.dataTransfer).findViewById<View>(R.id.checkbox).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Your changes could not be saved. Please try again.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun membershipCardLinkWithTheNumberGroupedByFourAndRemove() {
        signIn()
        open()
        // Page 1 holds the membership card, which starts with no card linked.
        pager().currentItem = 1
        idle()
        val rossonero = page.requireView()
        waitFor { rossonero.findViewById<View>(R.id.noCardScreen).visibility == View.VISIBLE }
        rossonero.findViewById<View>(R.id.linkCard).performClick()
        idle()
        // The link dialog is the only child fragment of the resumed pager page; single() fails the
        // test if another fragment is there.
        val dialog = (pagerFragment().childFragmentManager.fragments.single() as DialogFragment).requireDialog()
        val number = dialog.findViewById<EditText>(R.id.cardNumber)
        "CY0001234567".forEach { number.append(it.toString()) }
        assertEquals("CY00 0123 4567", number.text.toString())
        dialog.findViewById<EditText>(R.id.birthday).setText("1994-05-21")
        dialog.findViewById<View>(R.id.add_card).performClick()

        waitFor { rossonero.findViewById<View>(R.id.cardScreen).visibility == View.VISIBLE }
        assertFalse(dialog.isShowing)
        // The card screen shows the number as the server stored it, without the spaces the dialog
        // adds.
        assertEquals("CY0001234567", rossonero.findViewById<TextView>(R.id.cardNumber).text.toString())
        assertEquals("Valid until 30/06/2020", rossonero.findViewById<TextView>(R.id.cardValidity).text.toString())

        rossonero.findViewById<View>(R.id.remove).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { rossonero.findViewById<View>(R.id.noCardScreen).visibility == View.VISIBLE }
        // Removing the card clears the number on the account too, not only on screen.
        assertEquals(null, profile.account.value!!.user.cardNumber)
    }

    @Test
    fun resetPasswordSignsOutAndShowsTheResetPage() {
        signIn()
        open()
        waitFor { "Password" in texts(page.requireView()) }
        field("Password").performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { page is ResetPasswordFragment && !profile.isLoggedIn() }
        waitFor { shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl != null }
        // The account's email is percent-encoded in the query, with @ becoming %40.
        assertEquals("${BASE}sso/s/login/CheckPasswordResetEmail?user=giulia.bianchi%40example.com&language=en_US",
            shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun tokenRefreshOnForegroundOnceItsLifetimeHasPassed() {
        signIn()
        val token = profile.account.value!!.token
        // A LifecycleOwner of its own lets the test send start and stop events to the handler
        // directly.
        val process = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        process.registry.addObserver(TokenRefreshHandler(profile, koin.get<ExactTime>()))
        // This first start brings a new access token, while the refresh token stays the same, as
        // the assertion below checks.
        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor { profile.account.value!!.token.token != token.token }
        assertEquals(token.refreshToken, profile.account.value!!.token.refreshToken)

        // back in the foreground within the token's lifetime: no new token
        val refreshed = profile.account.value!!.token
        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The sleep and the idle give a refresh the chance to land, so the equality below shows
        // that none happened.
        Thread.sleep(300)
        idle()
        assertEquals(refreshed, profile.account.value!!.token)
        // The refresh leaves a non-zero refresh date in the repository.
        assertNotEquals(0L, profile.getTokenRefreshDate())
    }

    private fun open() {
        // The theme is set before setup, because setup runs onCreate, and views inflated there
        // would otherwise get the default theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host = FitNavHostFragment.create(R.navigation.profile_graph, null)
        // commitNow adds the host at once, and the idle after it lets the graph show its start
        // destination.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        idle()
    }

    private fun pager() = page.requireView().findViewById<ViewPager>(R.id.viewPager)

    /**
     * Takes the first resumed child fragment of the page as the visible pager page.
     */
    private fun pagerFragment(): Fragment = page.childFragmentManager.fragments.first { it.isResumed }

    /** The redirect the sign-on page's "Sign in" button answers with. */
    private fun signInRedirect(): String = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url("${BASE}sso/services/oauth2/authorize")
            .post(FormBody.Builder().add("redirect_uri", profile.getRedirectUrl()).build()).build())
        .execute().use { it.header("Location")!! }

    /**
     * Skips the web page: the code is everything after "code=" in the redirect, and it goes
     * through the repository's login.
     */
    private fun signIn() {
        Completable.defer { profile.login(signInRedirect().substringAfter("code=")) }.await()
        waitFor { profile.account.value != null }
    }

    private fun redirect(login: LoginWebFragment, url: String): Boolean {
        val webView = login.getWebView()!!
        // Calls the WebViewClient the way the web view does on a navigation, and returns its
        // answer after one idle so that posted work has run.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url).also { idle() }
    }

    /**
     * A plain GET whose side effect on the server is all that matters, so the response is closed
     * unread.
     */
    private fun http(path: String) = OkHttpClient().newCall(Request.Builder().url(BASE + path).build()).execute().close()

    /** The value of the profile field with this title. */
    private fun field(title: String): EditText = views(page.requireView()) { it is TextView && it.text.toString() == title }
        .single().let { (it.parent as ViewGroup).getChildAt(1) as EditText }

    /**
     * A pre-order walk that includes root itself when it passes the filter.
     */
    private fun views(root: View, filter: (View) -> Boolean): List<View> =
        (if (filter(root)) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), filter) } } ?: emptyList())

    private fun texts(root: View) = views(root) { it is TextView }.map { (it as TextView).text.toString() }

    private fun Completable.await() {
        // test() subscribes and records the outcome. isTerminated covers both completion and
        // error, and assertNoErrors then fails the test on an error.
        test().also { observer -> waitFor { observer.isTerminated } }.assertNoErrors()
    }

    /** Runs the main looper a frame ahead, so that lists lay out their rows. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    private fun waitFor(condition: () -> Boolean) {
        // Sets a 10 s deadline on wall-clock time, since background threads, not the looper,
        // decide when network work ends.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            // The short sleep lets other threads move on between looper steps.
            Thread.sleep(10)
        }
        // The final idle runs whatever meeting the condition has just posted.
        idle()
    }

    companion object {
        /**
         * Prefix for the HTTP calls the tests make directly and for the reset page address they
         * expect.
         */
        private const val BASE = "http://localhost:8089/"
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
