/*
 * Resolves the app language: a value stored in prefs wins; otherwise the first device locale that
 * is English or Italian is used, with Italian as the fallback. Setting the language writes it
 * through to prefs.
 */
package com.cylario.data.features.settings

import androidx.core.os.LocaleListCompat

import com.cylario.core.prefs.PrefsUtils
import com.cylario.core.repositories.settings.SettingsRepository

import java.util.Locale

class SettingsRepositoryImp(
  private val prefs: PrefsUtils
) : SettingsRepository {
  override var currentLanguage: String = getAppLocale()

    get() {

    // The getter reads prefs on every access, so it never returns the backing field.
    return prefs.language ?: getAppLocale()
  }

    set(value) {
    field = value

    prefs.language = value
  }

  private fun getAppLocale(): String {
    val supportedLanguages = arrayOf("en", "it")

    val localeList =  LocaleListCompat.getAdjustedDefault()
    // Walks the device's preferred locales in order, so a list of fr, it, en yields "it".
    for (i in 0 until localeList.size())
    {
      if (supportedLanguages.contains(localeList[i].language))
      {
        return localeList[i].language
      }
    }

    return Locale.ITALIAN.language
  }

  private companion object
}
