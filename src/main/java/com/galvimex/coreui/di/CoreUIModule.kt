/*
 * Koin module binding the core interfaces to the implementations here; each implementation except
 * LeakDetector takes one argument that get() resolves from the container.
 */
package com.galvimex.coreui.di

import com.cylario.core.analytics.Analytics
import com.cylario.core.repositories.squad.mappers.EventTypeMapper
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.cylario.core.utils.UIMessenger
import com.cylario.core.utils.WebUtils
import com.galvimex.coreui.analytics.AnalyticsImpl
import com.galvimex.coreui.mappers.EventTypeMapperImpl
import com.galvimex.coreui.mappers.MatchTimeLabelMapperImpl
import com.galvimex.coreui.mappers.RoundNameMapperImpl
import com.galvimex.coreui.utils.LeakDetector
import com.galvimex.coreui.utils.UIMessengerImpl
import com.galvimex.coreui.utils.WebUtilsImpl
import org.koin.dsl.module

val coreUIModule = module {

    // single makes one shared instance per Koin context, built on first request, so UIMessenger,
    // Analytics and LeakDetector are shared.
    single<UIMessenger> { UIMessengerImpl(get()) }

    // factory builds a new instance on every injection, so the mappers and WebUtils are not shared
    // between callers.
    factory<RoundNameMapper> { RoundNameMapperImpl(get()) }

    factory<EventTypeMapper> { EventTypeMapperImpl(get()) }

    factory<MatchTimeLabelMapper> { MatchTimeLabelMapperImpl(get()) }

    factory<WebUtils> { WebUtilsImpl(get()) }

    single<Analytics> { AnalyticsImpl(get()) }

    single<LeakDetector> { LeakDetector() }
}
