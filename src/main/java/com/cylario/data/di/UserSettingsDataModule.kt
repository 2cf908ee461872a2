/*
 * Registers Koin bindings for notification settings, deep links and preferences. The notifications
 * repository is a factory, so each injection builds a new instance from the singleton PrefsUtils,
 * the BG_SCHEDULER-qualified Scheduler and a fresh DAO lookup, while deep links and PrefsUtils
 * stay single instances.
 */
package com.cylario.data.di

import com.cylario.core.di.BG_SCHEDULER
import com.cylario.core.prefs.PrefsUtils
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.data.database.AppRoomDatabase
import com.cylario.data.database.NotificationsDao
import com.cylario.data.features.settings.NotificationsRepositoryImpl
import com.cylario.data.prefs.PrefsUtilsImpl
import com.cylario.data.pushes.DeepLinksRepositoryImpl
import io.reactivex.Scheduler
import org.koin.dsl.module

val userSettingsDataModule = module {
    factory<NotificationsRepository> {
        NotificationsRepositoryImpl(
            get<PrefsUtils>(),
            get<Scheduler>(BG_SCHEDULER),
            get<NotificationsDao>(),
        )
    }

    // Re-fetches the DAO from the Room database on each request.
    factory {
        get<AppRoomDatabase>().notificationsDao()
    }

    single<DeepLinksRepository> {
        DeepLinksRepositoryImpl()
    }

    single<PrefsUtils> {
        PrefsUtilsImpl(get())
    }
}
