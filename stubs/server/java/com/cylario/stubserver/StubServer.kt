/*
 * Stand-in for the app's backends, which can't be reached here (their hosts and keys in the code
 * are placeholders): the CMS, the Opta and Perform feeds, the home feed, man of the match, the
 * sign-on service, the push service's named users, link shortening and the web pages the config
 * links to. One small HTTP server on this machine, answering each request from its parameters
 * out of the data files in stubs/server/data. The app's base URL settings
 * (src/main/res/values/settings.xml) point at it.
 */
package com.cylario.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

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
    private var http: HttpServer? = null

    fun mount(prefix: String, backend: Backend) = apply { backends[prefix] = backend }

    fun start(): StubServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun respond(exchange: HttpExchange) {
        val response = try {
            route(exchange) ?: StubResponse.status(404, "not found")
        } catch (e: Exception) {
            StubResponse.status(500, e.toString())
        }
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    private fun route(exchange: HttpExchange): StubResponse? {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        // the longest matching prefix wins, so "motm" can sit beside "" and the like
        val (prefix, backend) = backends.entries
            .filter { path == it.key.trimEnd('/') || path.startsWith(it.key) }
            .maxByOrNull { it.key.length } ?: return null
        val below = decode(path.removePrefix(prefix).trimStart('/'))
        return backend.handle(StubRequest(exchange.requestMethod, below, query, headers, body))
    }

    companion object {
        const val DEFAULT_PORT = 8089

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
            println("Stand-in server on http://localhost:${server.port}/ (data: ${server.data.absolutePath})")
        }
    }
}
