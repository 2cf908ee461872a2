package com.cylario.data.server

import com.cylario.stubserver.StubServer

/** The stand-in server on the settings' port. */
fun startStubServer(): StubServer = StubServer.create().start()
