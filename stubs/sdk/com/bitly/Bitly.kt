// Stand-in for the Bitly Android SDK (com.bitly:bitlysdk, served only from GitHub Packages): the
// entry point Bitly.initialize/shorten. It shortens through the stand-in server of this machine,
// GET {bitly_url}shorten?long_url=<url> answering JSON {"link": "<short url>"}; bitly_url is the
// app setting of that name (read by name: this source cannot import the app's R).
package com.bitly

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

object Bitly {

    interface Callback {
        fun onResponse(response: Response)

        fun onError(error: Error?)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private var serviceUrl: String? = null
    private var accessToken: String? = null

    fun initialize(context: Context, accessToken: String) {
        val id = context.resources.getIdentifier("bitly_url", "string", context.packageName)
        serviceUrl = if (id != 0) context.getString(id) else null
        this.accessToken = accessToken
    }

    /**
     * Shortens [longUrl] off the calling thread. The callback runs on the calling thread when it
     * has a Looper (the main thread), else on the thread that made the request.
     */
    fun shorten(longUrl: String?, callback: Callback) {
        val looper = Looper.myLooper()
        val base = serviceUrl
        executor.execute {
            val result = try {
                when {
                    base == null -> Error("Bitly is not initialized")
                    longUrl.isNullOrEmpty() -> Error("No URL to shorten")
                    else -> Response(request(base, longUrl))
                }
            } catch (e: Exception) {
                Error(e.message ?: e.javaClass.simpleName)
            }
            val deliver = Runnable { if (result is Response) callback.onResponse(result) else callback.onError(result as Error) }
            if (looper != null) Handler(looper).post(deliver) else deliver.run()
        }
    }

    private fun request(base: String, longUrl: String): String {
        val connection = URL(base + "shorten?long_url=" + URLEncoder.encode(longUrl, "UTF-8")).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return JSONObject(body).getString("link")
        } finally {
            connection.disconnect()
        }
    }

    private const val TIMEOUT_MS = 10_000
}
