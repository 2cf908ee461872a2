/*
 * Checks how SettingsRepositoryImp picks the current language. It takes it from the device locale
 * list while nothing is stored, then from the value written through currentLanguage. Each
 * repository is built fresh over the app's default shared preferences.
 */
package com.cylario.data

import android.app.Application
import android.os.LocaleList
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.cylario.data.features.settings.SettingsRepositoryImp
import com.cylario.data.prefs.PrefsUtilsImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingTest {

    /**
     * Captured when the test instance is built, so tearDown can restore the process-wide default
     * list that the test overwrites.
     */
    private val defaultLocales = LocaleList.getDefault()

    /**
     * A new instance on each call shows that the choice is read back from preferences and not held
     * in the object.
     */
    private fun newRepository() = SettingsRepositoryImp(
        PrefsUtilsImpl(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()))
    )

    @After
    fun tearDown() = LocaleList.setDefault(defaultLocales)

    @Test
    fun deviceLocaleUntilChosenThenTheStoredChoice() {
        // the first supported language of the device's list
        LocaleList.setDefault(LocaleList(Locale.FRENCH, Locale.ENGLISH, Locale.ITALIAN))
        assertEquals("en", newRepository().currentLanguage)
        // no supported device language: italian
        LocaleList.setDefault(LocaleList(Locale.GERMAN, Locale.FRENCH))
        assertEquals("it", newRepository().currentLanguage)

        newRepository().currentLanguage = "en"
        // a later instance (and app start) reads the stored choice, whatever the device says
        assertEquals("en", newRepository().currentLanguage)
    }
}
