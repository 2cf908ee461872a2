/*
 * Binds SettingsRepository to SettingsRepositoryImp, backed by the injected PrefsUtils.
 */
package com.cylario.app.di

import com.cylario.core.prefs.PrefsUtils
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.data.features.settings.SettingsRepositoryImp
import org.koin.dsl.module

fun getSettingsModule() = module {
  // As a factory, every request builds a new instance.
  factory<SettingsRepository> { SettingsRepositoryImp(get<PrefsUtils>()) }
}
