/*
 * The browser behind the app's web views for the start command (Robolectric's WebView loads
 * nothing): it fetches the page a web view is asked to load (from the stand-in server), hands each
 * redirect to the app's WebViewClient first, as a real web view does, tells the client the page
 * has loaded, and lets a step read the page's text and tap its links and buttons (a form is sent).
 */
package com.cylario.start

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.WeakHashMap

class Browser {
    /** A page shown, for what the app [asked]: a URL, or the HTML it handed over. */
    private class Page(val asked: Any, val url: String, val document: Document?)

    private val pages = WeakHashMap<WebView, Page>()
    /** The loads the app asked of a view, as last seen: a URL, HTML with a base URL, HTML. */
    private val loads = WeakHashMap<WebView, List<Any?>>()

    /** Loads what the app last asked [view] to load, once: a page from the server, or its own HTML. */
    fun serve(view: WebView) {
        val shadow = shadowOf(view)
        val now = listOf(shadow.lastLoadedUrl, shadow.lastLoadDataWithBaseURL, shadow.lastLoadData)
        val before = loads.put(view, now)
        when (val asked = now.indices.lastOrNull { now[it] != null && now[it] !== before?.get(it) }?.let { now[it] }) {
            is String -> navigate(view, asked, asked)
            is ShadowWebView.LoadDataWithBaseURL ->
                show(view, Page(asked, asked.baseUrl ?: "about:blank", Jsoup.parse(asked.data, asked.baseUrl.orEmpty())))
            is ShadowWebView.LoadData -> show(view, Page(asked, "about:blank", Jsoup.parse(asked.data)))
        }
    }

    fun text(view: WebView): List<String> {
        val page = pages[view] ?: return listOf("[web view, empty]")
        val document = page.document ?: return listOf("[web: ${page.url} could not be loaded]")
        return listOf("[web: ${page.url}]") + document.select("h1, h2, h3, p, li, a, button, input[type=submit], div, img, iframe")
            .map {
                when (it.tagName()) {
                    "div" -> it.ownText()
                    "img" -> "[image: ${it.absUrl("src").substringAfterLast('/')}]"
                    "iframe" -> "[frame: ${it.absUrl("src")}]"
                    else -> it.text().ifEmpty { it.attr("value") }
                }.trim()
            }.filter { it.isNotEmpty() }
    }

    /** Taps a link or a button of the page by its text; a button sends its form. */
    fun tap(view: WebView, what: String): Boolean {
        val page = pages[view] ?: return false
        val element = page.document?.select("a[href], button, input[type=submit]")
            ?.firstOrNull { it.text().ifEmpty { it.attr("value") }.trim().equals(what, true) } ?: return false
        val form = element.parents().firstOrNull { it.tagName() == "form" }
        if (element.tagName() != "a" && form == null) return true
        if (element.tagName() == "a" || form == null) {
            val url = element.absUrl("href")
            if (!client(view).shouldOverrideUrlLoading(view, request(url, redirect = false))) navigate(view, page.asked, url)
            return true
        }
        val fields = form.select("input[name]").filter { it.attr("type") != "submit" }.map { it.attr("name") to it.attr("value") } +
            listOfNotNull(element.attr("name").takeIf { it.isNotEmpty() }?.let { it to element.attr("value") })
        val body = fields.joinToString("&") { (name, value) -> "${encode(name)}=${encode(value)}" }
        val action = form.absUrl("action").ifEmpty { page.url }
        if (form.attr("method").equals("post", true)) navigate(view, page.asked, action, body)
        else navigate(view, page.asked, "$action?$body")
        return true
    }

    /** Fetches [start], following redirects the app's client does not take over. */
    private fun navigate(view: WebView, asked: Any, start: String, post: String? = null) {
        var url = escaped(start)
        var body = post
        repeat(10) {
            if (!url.startsWith("http")) return show(view, Page(asked, url, null))
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 3000
            connection.readTimeout = 10000
            view.settings.userAgentString?.let { connection.setRequestProperty("User-Agent", it) }
            try {
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(body!!.toByteArray()) }
                }
                val status = connection.responseCode
                val location = connection.getHeaderField("Location")
                if (status in 300..399 && location != null) {
                    url = URI(url).resolve(escaped(location)).toString()
                    body = null
                    if (client(view).shouldOverrideUrlLoading(view, request(url, redirect = true))) {
                        pages[view] = Page(asked, pages[view]?.url ?: url, pages[view]?.document)
                        return
                    }
                } else {
                    val stream = if (status >= 400) connection.errorStream else connection.inputStream
                    val html = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
                    return show(view, Page(asked, url, Jsoup.parse(html, url)))
                }
            } catch (e: java.io.IOException) {
                return show(view, Page(asked, url, null))
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun show(view: WebView, page: Page) {
        pages[view] = page
        client(view).onPageStarted(view, page.url, null)
        shadowOf(view).webChromeClient?.onProgressChanged(view, 100)
        client(view).onPageFinished(view, page.url)
    }

    private fun client(view: WebView) = shadowOf(view).webViewClient ?: android.webkit.WebViewClient()

    private fun request(url: String, redirect: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = !redirect
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    /** A URL as a browser sends it: the characters a URL can't hold (a space) escaped. */
    private fun escaped(url: String) = url.replace(Regex("[ \"<>\\\\^`{|}]")) { "%%%02X".format(it.value[0].code) }

    companion object {
        /** The height of a line of a page as the screenshot draws it, in dp. */
        const val LINE_DP = 24
    }
}
