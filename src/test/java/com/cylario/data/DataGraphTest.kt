/*
 * Checks, under Robolectric, that every definition in the root scopes of dataModules can be
 * resolved by its primary type and qualifier from the graph that startDataGraph returns.
 */
package com.cylario.data

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataGraphTest {

    @After
    fun tearDown() {
        // The Koin context is global, so it is stopped here to let the next test start a fresh
        // graph.
        stopKoin()
    }

    @Test
    fun everyDefinitionOfTheDataModulesResolves() {
        val koin = startDataGraph(ApplicationProvider.getApplicationContext())
        dataModules.flatMap { it.rootScope.definitions }.forEach { definition ->
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null))
        }
    }
}
