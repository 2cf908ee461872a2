package com.cylario.stubserver

import java.io.File

/** The backends and the prefixes the app's base URL settings give them. */
object Backends {
    fun mountAll(server: StubServer) {
        // each backend joins here as it is written
        server.mount("bitly/", BitlyBackend("http://localhost:${server.port}/bitly/"))
        server.mount("opta/", OptaBackend(File(server.data, "opta")))
        server.mount("perform/", PerformBackend(File(server.data, "perform")))
        server.mount("motm", ManOfMatchBackend(File(server.data, "motm")))
        server.mount("sso/", SignOnBackend(File(server.data, "sso")))
        server.mount("push/", PushBackend())
    }
}
