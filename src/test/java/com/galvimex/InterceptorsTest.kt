/*
 * Runs each interceptor inside a real OkHttp client against a MockWebServer and checks the request
 * that the server records. The curl logging interceptor is added first and the interceptor under
 * test second, so the tested one makes the last change to the request before it is sent. One test
 * checks query parameters on the Opta interceptor. The other pins the clock of the encrypt
 * interceptor so the expected header can be rebuilt with the local HMAC helper.
 */
package com.galvimex

import com.galvimex.curl.NetcoCurlInterceptor
import com.galvimex.netcoproxy.EncryptInterceptor
import com.galvimex.opta.interceptor.OptaAuthenticatorInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptorsTest {

    /**
     * Each test instance gets its own server, which is started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun call(interceptor: Interceptor, path: String): RecordedRequest {
        // A response is queued before the call so that the single request gets an answer.
        // takeRequest then returns the request the server saw, blocking until it arrives.
        server.enqueue(MockResponse().setBody("<feed/>"))
        val client = OkHttpClient.Builder()
            .addInterceptor(NetcoCurlInterceptor.Builder().enableBaseLogging(true).build())
            .addInterceptor(interceptor)
            .build()
        // The response is closed right away to release its body and connection, because only the
        // outgoing request matters here.
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
        return server.takeRequest()
    }

    /**
     * Computes HMAC-SHA256 of the text, keyed with the key's bytes, and writes the result as
     * lowercase hex with two digits per byte, the form the header is compared in.
     */
    private fun sign(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(text.toByteArray()).joinToString("") { String.format("%02x", it) }
    }

    @Test
    fun optaAuthenticatorSetsCredentialsReplacingExistingOnes() {
        // The path already carries a user parameter, so the single value expected below shows that
        // it is replaced rather than added a second time.
        val url = call(OptaAuthenticatorInterceptor("opta-user", "opta-pass"), "/competition.php?feed_type=F3&user=old")
            .requestUrl!!

        assertEquals(listOf("opta-user"), url.queryParameterValues("user"))
        assertEquals(listOf("opta-pass"), url.queryParameterValues("psw"))
        assertEquals("F3", url.queryParameter("feed_type"))
    }

    @Test
    fun encryptInterceptorSignsUserAndTimeWithTheKey() {
        // Overriding exactTime fixes the timestamp, which makes the signed header the same on
        // every run.
        class Clock(user: String, key: String, hex: Boolean) : EncryptInterceptor(user, key, hex) {
            override val exactTime: Long get() = 1_600_000_000_000L
        }

        // The header is user, time and signature joined by colons, and the signature is taken over
        // the text "user:time".
        val header = call(Clock("cylario", "secret", false), "/match").getHeader("x-authorization")
        assertEquals("cylario:1600000000000:" + sign("secret", "cylario:1600000000000"), header)

        // the hex option signs with the hex form of the given key, not of a fixed text
        val hexKey = String.format("%x", BigInteger(1, "secret".toByteArray()))
        val hexHeader = call(Clock("cylario", "secret", true), "/match").getHeader("x-authorization")
        assertEquals("cylario:1600000000000:" + sign(hexKey, "cylario:1600000000000"), hexHeader)
        // The two headers differ, so the hex flag really changes the key the signature is made
        // with.
        assertNotEquals(header, hexHeader)
    }
}
