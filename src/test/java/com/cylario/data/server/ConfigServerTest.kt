/*
 * Checks that the data graph's config load fetches both config documents from a locally running
 * StubServer, stores them through the prefs data source, and keeps serving the loaded config after
 * the server stops and a reload fails. The server starts once per class in the companion, while
 * the Koin graph is built inside the test and dropped after each test with stopKoin.
 */
package com.cylario.data.server

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The config load at start against the stand-in server's CMS backend, then with the server down.
 * (ConfigRepositoryTest covers a first start with no server: the shipped assets.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigServerTest : KoinComponent {

    /**
     * Clears the global Koin context that startDataGraph fills, so a later test can build its own
     * graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun configLoadsFromTheServerAndStaysWhenTheServerIsDown() {
        startDataGraph(ApplicationProvider.getApplicationContext())
        val repository = get<ConfigRepository>()
        // blockingAwait makes the Completable load finish before the stored documents are read.
        repository.loadConfig().blockingAwait()

        // both documents arrived and were stored for the next start
        val stored = get<ConfigPrefsDataSource>().config!!
        assertEquals("init", stored.kenticoConfigModel.items!![0].system!!.codename)
        // The teams document is stored next to the Kentico one, and four items arrive from the
        // server.
        assertEquals(4, stored.teamsConfigModel.items!!.size)
        assertEquals(listOf("21", "99", "5"), repository.getConfig().getCompetitions(SquadType.MEN).map { it.id })

        server.stop()
        // runCatching holds the error that blockingAwait throws once nothing answers, so the
        // failed reload can be asserted rather than ending the test.
        assertTrue(runCatching { repository.loadConfig().blockingAwait() }.isFailure)
        // After the failed reload, getConfig still answers from the config loaded while the server
        // was up.
        assertEquals("http://localhost:8089/web/it/privacy", repository.getConfig().getPrivacy("it"))
    }

    companion object {
        /**
         * Only valid after startServer has run; the test and stopServer both read it.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
