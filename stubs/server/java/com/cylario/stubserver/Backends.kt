/*
 * Builds the services, some from the server's data, port or clock, and mounts each.
 */
package com.cylario.stubserver

import java.io.File

/** The backends and the prefixes the app's base URL settings give them. */
object Backends {
    fun mountAll(server: StubServer) {
        server.mount("bitly/", BitlyBackend("http://localhost:${server.port}/bitly/"))
        server.mount("cms/", CmsBackend(server.data))
        server.mount("home/", HomeBackend(server.data))
        server.mount("web/", WebBackend(server.data))
        server.mount("web/audio/", AudioBackend(server.data))
        server.mount("images/", ImagesBackend())
        server.mount("opta/", OptaBackend(File(server.data, "opta"), server.clock))
        server.mount("perform/", PerformBackend(File(server.data, "perform")))
        server.mount("motm", ManOfMatchBackend(File(server.data, "motm")))
        server.mount("sso/", SignOnBackend(File(server.data, "sso"), server.clock))
        server.mount("push/", PushBackend())
    }
}
