package com.cylario.stubserver

/** The backends and the prefixes the app's base URL settings give them. */
object Backends {
    fun mountAll(server: StubServer) {
        // each backend joins here as it is written
        server.mount("bitly/", BitlyBackend("http://localhost:${server.port}/bitly/"))
        server.mount("cms/", CmsBackend(server.data)).mount("home/", HomeBackend(server.data)).mount("web/", WebBackend(server.data)).mount("images/", ImagesBackend())
    }
}
