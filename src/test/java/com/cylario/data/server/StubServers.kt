package com.cylario.data.server

import com.cylario.stubserver.StubServer
import java.net.BindException

/**
 * The stand-in server on the settings' port; another build on this machine may hold the port for
 * a while, so binding is retried for up to two minutes.
 */
fun startStubServer(): StubServer {
    val deadline = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return StubServer.create().start()
        } catch (e: BindException) {
            if (System.currentTimeMillis() > deadline) throw e
            Thread.sleep(500)
        }
    }
}
