/*
 * Stand-in for the app's backends, which can't be reached here (their hosts and keys in the code
 * are placeholders): the CMS, the Opta and Perform feeds, the home feed, man of the match, the
 * sign-on service, the push service's named users, link shortening and the web pages the config
 * links to. One small HTTP server on this machine, answering each request from its parameters
 * out of the data files in stubs/server/data. The app's base URL settings
 * (src/main/res/values/settings.xml) point at it. Its clock is its data's moment: it starts at
 * the instant `-Dstubserver.now` gives (by default the data's, Sunday 15 December 2019 with game
 * 2003 in its 67th minute) and runs on from there; the Date header of every answer and every
 * "now" in them come from it.
 */
package com.cylario.stubserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.logging.Level
import java.util.logging.Logger

class StubRequest(
    val method: String,
    /** The path below the backend's prefix, without a leading slash. */
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: String
) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun header(name: String): String? = headers[name.lowercase()]
}

class StubResponse(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
) {
    companion object {
        fun json(body: String, status: Int = 200) = StubResponse(status, body.toByteArray())
        fun xml(body: String) = StubResponse(200, body.toByteArray(), "application/xml; charset=utf-8")
        fun html(body: String) = StubResponse(200, body.toByteArray(), "text/html; charset=utf-8")
        fun redirect(location: String) = StubResponse(302, ByteArray(0), "text/plain", mapOf("Location" to location))
        fun status(status: Int, message: String = "") = StubResponse(status, message.toByteArray(), "text/plain")
    }
}

/** One backend, mounted under a path prefix; null means "not found". */
interface Backend {
    fun handle(request: StubRequest): StubResponse?
}

class StubServer(val port: Int = DEFAULT_PORT, val data: File = File(System.getProperty("stubserver.data", "stubs/server/data"))) {

    private val backends = linkedMapOf<String, Backend>()
    private var http: MockWebServer? = null
    private val offset = Instant.parse(System.getProperty("stubserver.now").takeUnless { it.isNullOrEmpty() } ?: DATA_MOMENT).toEpochMilli() - System.currentTimeMillis()

    /** The server's "now", in epoch milliseconds. */
    val clock: () -> Long = { System.currentTimeMillis() + offset }

    fun mount(prefix: String, backend: Backend) = apply { backends[prefix] = backend }

    fun start(): StubServer {
        // one log line a request is too many
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = respond(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        http = server
        return this
    }

    fun stop() {
        http?.shutdown()
        http = null
    }

    private fun respond(request: RecordedRequest): MockResponse {
        val response = try {
            route(request) ?: StubResponse.status(404, "not found")
        } catch (e: Exception) {
            StubResponse.status(500, e.toString())
        }
        val answer = MockResponse().setResponseCode(response.status)
        response.headers.forEach { (name, value) -> answer.addHeader(name, value) }
        return answer.addHeader("Date", HTTP_DATE.format(Instant.ofEpochMilli(clock())))
            .addHeader("Content-Type", response.contentType)
            .setBody(Buffer().write(response.body))
    }

    private fun route(request: RecordedRequest): StubResponse? {
        val target = request.path.orEmpty()
        val path = target.substringBefore('?').trimStart('/')
        val query = parseQuery(target.substringAfter('?', ""))
        val headers = request.headers.names().associate { it.lowercase() to request.headers.values(it).joinToString(",") }
        val body = request.body.readUtf8()
        // the longest matching prefix wins, so "motm" can sit beside "" and the like
        val (prefix, backend) = backends.entries
            .filter { path == it.key.trimEnd('/') || path.startsWith(it.key) }
            .maxByOrNull { it.key.length } ?: return null
        val below = decode(path.removePrefix(prefix).trimStart('/'))
        return backend.handle(StubRequest(request.method.orEmpty(), below, query, headers, body))
    }

    companion object {
        const val DEFAULT_PORT = 8089

        /** The moment the data stand at: game 2003 (kick-off 19:45 UK time) in its 67th minute. */
        const val DATA_MOMENT = "2019-12-15T21:08:30Z"

        private val HTTP_DATE: DateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC)

        fun parseQuery(raw: String?): Map<String, List<String>> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }
                .map { it.substringBefore('=') to decode(it.substringAfter('=', "")) }
                .groupBy({ decode(it.first) }, { it.second })

        private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

        /** The server with every backend mounted, as the app's settings name them. */
        fun create(port: Int = DEFAULT_PORT): StubServer = StubServer(port).also { server ->
            Backends.mountAll(server)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = create(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("Stand-in server on http://localhost:${server.port}/ (data: ${server.data.absolutePath}, now: ${Instant.ofEpochMilli(server.clock())})")
        }
    }
}
