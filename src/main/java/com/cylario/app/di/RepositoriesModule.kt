/*
 * Gathers the data-layer Koin modules into one array so they can be loaded together.
 */
package com.cylario.app.di

import com.cylario.data.di.baseDataModule
import com.cylario.data.di.configModule
import com.cylario.data.di.homeDataModule
import com.cylario.data.di.kenticoDataModule
import com.cylario.data.di.manOfTheMatchModule
import com.cylario.data.di.optaModule
import com.cylario.data.di.performModule
import com.cylario.data.di.profileDataModule
import com.cylario.data.di.userSettingsDataModule

/**
 * menuModule and matchCenterDataModule are not imported, so they come from this package;
 * getSettingsModule() runs once, when this top-level array is initialized.
 */
val repositoriesModule = arrayOf(
  baseDataModule,
  userSettingsDataModule,
  getSettingsModule(),
  configModule,
  menuModule,
  matchCenterDataModule,
  optaModule,
  kenticoDataModule,
  homeDataModule,
  manOfTheMatchModule,
  profileDataModule,
  performModule,
)
