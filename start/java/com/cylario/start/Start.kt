/*
 * The start command (README.md, "Start the app"): the stand-in server, then the app on the phone
 * (Robolectric), launched as the launcher does and driven by typed steps.
 */
package com.cylario.start

import com.cylario.radio.BridgedMediaSession
import com.cylario.stubserver.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.BindException
import kotlin.system.exitProcess

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // the app's log from its start (Robolectric's own switch, read when it sets the app up)
        if (System.getProperty("logcat") == "true") System.setProperty("robolectric.logging", "stdout")
        val server = serve()
        val result = try {
            JUnitCore().run(PhoneSession::class.java)
        } finally {
            server?.stop()
        }
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** The stand-in server; when its port stays taken (a test run, or one started by hand), the one there. */
    private fun serve(): StubServer? {
        repeat(20) {
            try {
                return StubServer.create().start()
            } catch (e: BindException) {
                Thread.sleep(500)
            }
        }
        println("Port ${StubServer.DEFAULT_PORT} is taken: using the stand-in server that is there")
        return null
    }
}

/**
 * The phone: the app from its manifest (MilanApp, its resources), on a 360x640 dp screen; media
 * controllers joined to their sessions as the system joins them (the radio tests' bridge).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [BridgedMediaSession::class, BridgedMediaSession.Controller::class, BridgedMediaSession.Controls::class])
class PhoneSession {
    @Test
    fun drive() = Phone().drive(System.getProperty("link").orEmpty(), System.getProperty("steps").orEmpty())
}
