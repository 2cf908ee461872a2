/*
 * Koin definitions for radio playback, each built once on first request: one RadioManager obtained
 * from RadioManagerImpl.getInstance and one plain TrackSource.
 */
package com.cylario.app.di

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.cylario.core.radio.RadioManager
import com.cylario.core.radio.TrackSource
import com.cylario.home.radio.MilanMusicService
import com.cylario.radio.RadioManagerImpl
import org.koin.dsl.module

val radioModule = module {
    // The second argument is resolved by type from getInstance's signature, and the ComponentName
    // points at MilanMusicService.
    single<RadioManager> {
        RadioManagerImpl.getInstance(
            get<Application>(),
            get(),
            ComponentName(get<Context>(), MilanMusicService::class.java)
        )
    }
    single<TrackSource> {
        TrackSource()
    }
}
