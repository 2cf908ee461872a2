/*
 * Checks three core rules: Koin lookups by TypedKeyQualifier, Optional's handling of null, and how
 * EventItem formats its minute. Each test builds what it needs inside itself, so the tests share
 * no state and can run in any order.
 */
package com.cylario.core

import com.cylario.core.repositories.squad.EventItem
import com.cylario.core.repositories.squad.EventPeriod
import com.cylario.core.repositories.squad.EventType
import com.cylario.core.utils.Optional
import com.cylario.core.utils.TypedKeyQualifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class CoreRulesTest {

    interface Source {
        val name: String
    }

    @Test
    fun typedKeyQualifierSelectsTheDefinitionRegisteredUnderEqualTypeAndKey() {
        // Built with koinApplication and not started globally, so no stopKoin is needed between
        // tests.
        val koin = koinApplication {
            modules(module {
                factory<Source>(TypedKeyQualifier(Source::class, "OPTA")) { object : Source { override val name = "opta" } }
                // Both definitions have the same type and differ only in the key, so only the key
                // can tell them apart.
                factory<Source>(TypedKeyQualifier(Source::class, "PERFORM")) { object : Source { override val name = "perform" } }
            })
        }.koin
        // Looked up with new qualifier instances, as the view models build them.
        assertEquals("opta", koin.get<Source>(TypedKeyQualifier(Source::class, "OPTA")).name)
        assertEquals("perform", koin.get<Source>(TypedKeyQualifier(Source::class, "PERFORM")).name)
    }

    @Test
    fun optionalOfNullIsEmpty() {
        // Optional.of takes null here and yields an empty Optional.
        val absent = Optional.of<String>(null)
        assertFalse(absent.isPresent)
        // Get on an empty Optional returns null rather than throwing.
        assertNull(absent.get())
        assertFalse(Optional.empty<String>().isPresent)
        assertTrue(Optional.of("top").isPresent)
        assertEquals("top", Optional.of("top").get())
    }

    /**
     * Builds a goal event with only the minute and period chosen.
     */
    private fun event(minute: Int, period: EventPeriod) =
        EventItem(null, null, null, false, minute, EventType.GOAL, true, period, null)

    @Test
    fun eventTimeShowsMinutesPastThePeriodAsAddedTime() {
        assertEquals("90'", event(90, EventPeriod.SECOND_HALF).time)
        // 93 is 3 past the 90 that ends the second half, so it shows as 90 + 3'.
        assertEquals("90 + 3'", event(93, EventPeriod.SECOND_HALF).time)
        // 47 in the first half is 2 past 45, so it shows as 45 + 2'.
        assertEquals("45 + 2'", event(47, EventPeriod.FIRST_HALF).time)
        // A negative minute gives no time text at all.
        assertNull(event(-1, EventPeriod.FIRST_HALF).time)
    }
}
