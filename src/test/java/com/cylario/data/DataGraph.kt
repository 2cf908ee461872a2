package com.cylario.data

import android.app.Application
import com.cylario.app.di.getSettingsModule
import com.cylario.core.di.coreModule
import com.cylario.core.utils.ResourceProvider
import com.cylario.data.di.baseDataModule
import com.cylario.data.di.configModule
import com.cylario.data.di.homeDataModule
import com.cylario.data.di.kenticoDataModule
import com.cylario.data.di.manOfTheMatchModule
import com.cylario.data.di.optaModule
import com.cylario.data.di.performModule
import com.cylario.data.di.profileDataModule
import com.cylario.data.di.userSettingsDataModule
import com.galvimex.coreui.di.coreUIModule
import com.galvimex.coreui.utils.ResourceProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The data modules of com.cylario.app.di.repositoriesModule, with what MilanApp starts beside them
 * (coreModule, coreUIModule) and UiModule's ResourceProvider; the menu and match-centre modules
 * belong to the screens. Stop it with stopKoin().
 */
val dataModules = listOf(
    baseDataModule,
    userSettingsDataModule,
    getSettingsModule(),
    configModule,
    optaModule,
    kenticoDataModule,
    homeDataModule,
    manOfTheMatchModule,
    profileDataModule,
    performModule
)

fun startDataGraph(app: Application): Koin = startKoin {
    androidContext(app)
    modules(listOf(coreModule, coreUIModule) + dataModules + module {
        factory<ResourceProvider> { ResourceProviderImpl(get<Application>(), get()) }
    })
}.koin
