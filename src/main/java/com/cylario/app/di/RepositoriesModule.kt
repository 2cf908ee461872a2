package com.cylario.app.di

import com.cylario.data.di.getBaseDataModule
import com.cylario.data.di.getConfigModule
import com.cylario.data.di.getHomeDataModule
import com.cylario.data.di.getKenticoDataModule
import com.cylario.data.di.getManOfTheMatchModule
import com.cylario.data.di.getOptaModule
import com.cylario.data.di.getPerformModule
import com.cylario.data.di.getProfileDataModule
import com.cylario.data.di.getUserSettingsDataModule

/**
 * Three of these come from this package; the rest come from the data layer's DI package.
 */
fun getRepositoriesModule() = arrayOf(
  getBaseDataModule(),
  getUserSettingsDataModule(),
  getSettingsModule(),
  getConfigModule(),
  getMenuModule(),
  getMatchCenterDataModule(),
  getOptaModule(),
  getKenticoDataModule(),
  getHomeDataModule(),
  getManOfTheMatchModule(),
  getProfileDataModule(),
  getPerformModule(),
)
