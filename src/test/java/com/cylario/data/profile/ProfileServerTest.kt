/*
 * Exercises ProfileRepository from the data graph against a StubServer that serves sign-on,
 * profile, card and push endpoints. One user is followed from sign-in through profile update, card
 * linking and token refresh to sign-out. A second test checks that a session revoked on the server
 * signs the user out. Sign-in codes come from posting to the authorize endpoint with redirects off
 * and reading the Location header. Repository results are awaited with test observers while
 * waitFor runs the main looper.
 */
package com.cylario.data.profile

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Sign-in, profile, membership card, token refresh and sign-out through ProfileRepositoryImpl against the stand-in sign-on server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileServerTest {

    private val profile = startDataGraph(ApplicationProvider.getApplicationContext()).get<ProfileRepository>()
    /**
     * Reads the account LiveData's value directly on each access, with no copy kept.
     */
    private val account: AccountEntity?
        get() = profile.account.value

    init {
        // An empty forever observer keeps the account LiveData active for the whole test instance.
        profile.account.observeForever { }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signInUpdateProfileLinkCardRefreshAndSignOut() {
        profile.login(signInCode()).await()
        assertEquals("giulia.bianchi@example.com" to "Giulia", account!!.user.email to account!!.user.firstName)
        val contactId = account!!.user.contactId
        assertEquals("0035800000CYL01", contactId)
        // Sign-in is expected to tie the device's push channel to the contact id on the server, so
        // the named user lookup is polled until it shows up.
        waitFor { http("push/api/named_users?id=$contactId")?.contains("stand-in-channel") == true }

        // the update is stored by the server: a reload reads it back
        profile.updateProfile(ProfileUpdateEntity(firstName = "Giulia Maria", cityOfResidence = "Lago", contactId = contactId)).await()
        profile.loadUserInfo().await()
        assertEquals("Giulia Maria" to "Lago", account!!.user.firstName to account!!.user.cityOfResidence)

        // updateCard returns the server's message: each rejected number gives its error text, and
        // the accepted one gives an empty string.
        assertEquals("Card not found", profile.updateCard("CY0000000000", "1994-05-21").await())
        assertEquals("Card not valid", profile.updateCard("CY0007654321", "1994-05-21").await())
        assertEquals("", profile.updateCard("CY0001234567", "1994-05-21").await())
        // The card number reaches the account later, so the looper is run until it shows.
        waitFor { account!!.user.cardNumber == "CY0001234567" }
        assertFalse(account!!.user.cardInvalid)

        val token = account!!.token
        profile.updateToken().await()
        // Refresh is expected to issue a new access token but keep the same refresh token, with a
        // positive refresh date recorded.
        assertNotEquals(token.token, account!!.token.token)
        assertEquals(token.refreshToken, account!!.token.refreshToken)
        assertTrue(profile.getTokenRefreshDate()!! > 0)

        profile.logout().await()
        assertFalse(profile.isLoggedIn())
        // the session is revoked on the server and the device no longer tied to the user
        assertEquals(403, refresh(token.refreshToken))
        waitFor { http("push/api/named_users?id=$contactId") == null }
    }

    @Test
    fun aForbiddenTokenSignsTheUserOut() {
        profile.login(signInCode()).await()
        assertTrue(profile.isLoggedIn())
        // the session ends on the server side
        http("sso/services/oauth2/revoke?token=${account!!.token.refreshToken}")

        // test() subscribes, and waitFor runs the looper until the call ends; the single error
        // must be the server's 403.
        val error = profile.loadUserInfo().test().also { observer -> waitFor { observer.isTerminated } }.errors().single()
        assertEquals(403, (error as HttpException).code())
        // Sign-out after the 403 happens on the main looper, so the check waits for it instead of
        // asserting at once.
        waitFor { !profile.isLoggedIn() }
    }

    /** The sign-in page the app loads, and its Sign in button, which redirects to the app with a code. */
    private fun signInCode(): String {
        // The login URL is absolute; stripping BASE lets call prepend it again.
        assertTrue(http(profile.getLoginUrl().removePrefix(BASE))!!.contains("Sign in"))
        // Posting the redirect URI to authorize with redirects off returns the redirect itself,
        // whose Location carries the code.
        val location = call("sso/services/oauth2/authorize", FormBody.Builder().add("redirect_uri", profile.getRedirectUrl()).build())
            .use { it.header("Location")!! }
        assertTrue(location, location.startsWith("cylario://login?code="))
        return location.substringAfter("code=")
    }

    /**
     * Returns only the HTTP status of a refresh-token grant, used to show that a revoked token is
     * refused.
     */
    private fun refresh(refreshToken: String) =
        call("sso/services/oauth2/token?grant_type=refresh_token&refresh_token=$refreshToken", FormBody.Builder().build()).use { it.code() }

    /**
     * Body of a successful response, or null otherwise; use closes the response either way.
     */
    private fun http(path: String): String? = call(path, null).use { if (it.isSuccessful) it.body()!!.string() else null }

    /**
     * Builds a client per call with redirects off so Location headers can be read; every request
     * sends the same Authorization header, and a body switches it to POST.
     */
    private fun call(path: String, post: RequestBody?) = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url(BASE + path).header("Authorization", "Basic eDp5")
            .apply { if (post != null) post(post) }.build())
        .execute()

    /**
     * Blocks until the Single ends while running the main looper, then fails on any error or on
     * anything but exactly one value.
     */
    private fun <T> Single<T>.await(): T = test().also { observer -> waitFor { observer.isTerminated } }.assertNoErrors().values().single()

    private fun Completable.await() {
        test().also { observer -> waitFor { observer.isTerminated } }.assertNoErrors()
    }

    /** Runs the main looper (the repository signs out on it, the account is published on it) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Deadline ten seconds ahead; the loop fails the test once it passes with the condition
        // still false.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs tasks posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private const val BASE = "http://localhost:8089/"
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
