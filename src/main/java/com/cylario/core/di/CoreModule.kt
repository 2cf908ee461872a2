/*
 * Declares the core Koin bindings: two Scheduler bindings told apart by string qualifiers, the
 * squad-to-API mapper, and the default SharedPreferences. Every binding is a factory, so its
 * lambda runs again on each request.
 */
package com.cylario.core.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coreModule = module {
    factory<Scheduler>(BG_SCHEDULER) { Schedulers.io() }
    factory<Scheduler>(UI_SCHEDULER) { AndroidSchedulers.mainThread() }
    factory { ApiQualifiersMapper() }
    // get() resolves a Context from the container, so this binding fails to resolve if no Context
    // is bound.
    factory<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get()) }
}

// Computed on access so they are available while coreModule is being built.
val BG_SCHEDULER: StringQualifier
    get() = bgScheduler

/**
 * named() builds a new qualifier on each access, but Koin compares string qualifiers by value, so
 * lookups still match.
 */
private val bgScheduler: StringQualifier
    get() = named("BG_SCHEDULER")

val UI_SCHEDULER: StringQualifier
    get() = uiScheduler

private val uiScheduler: StringQualifier
    get() = named("UI_SCHEDULER")
