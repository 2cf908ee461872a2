/*
 * Keeps the activity in portrait unless a subclass chooses otherwise, and serves Resources
 * localized to the language held by the settings repository. getResources caches the wrapped
 * Resources and rewraps them whenever the cached configuration's locale differs from the current
 * language, reading that locale through API-level specific helpers. applyOverrideConfiguration
 * ignores overrides on some API levels when the uiMode is unchanged.
 */
package com.galvimex.coreui

import android.annotation.TargetApi
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.cylario.core.repositories.settings.SettingsRepository
import com.galvimex.kotlin.extensions.wrapLocale
import java.util.Locale
import org.koin.android.ext.android.get

@Suppress("unused")
abstract class BaseActivity(@LayoutRes layoutId: Int = 0) : AppCompatActivity(layoutId) {

    /**
     * Resolved through Koin when the activity instance is constructed.
     */
    private val settingsRepository: SettingsRepository = get()

    private var wrapperResources: Resources? = null

    open fun requestScreenOrientation() {
        forcePortrait()
    }

    private fun forcePortrait() {
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignored: Exception) {
        }
    }

    override fun getResources(): Resources {
        // Rewraps on the first call or after a language change; short-circuiting ensures
        // localeLanguage only dereferences wrapperResources once it is set.
        if(wrapperResources == null || localeLanguage != settingsRepository.currentLanguage){
            wrapperResources = super.getResources()
            wrapperResources!!.wrapLocale(Locale(settingsRepository.currentLanguage))
        }
        return wrapperResources!!
    }

    private val localeLanguage: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSystemLocale(wrapperResources!!.configuration).language
        } else getSystemLocaleLegacy(wrapperResources!!.configuration).language

    private fun getSystemLocaleLegacy(config: Configuration): Locale {
        //noinspection deprecation
        return config.locale
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 21 through 25, an override whose uiMode equals the current one is dropped
        // entirely.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
            && overrideConfiguration?.uiMode == resources.configuration.uiMode) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun getSystemLocale(config: Configuration): Locale {
        return config.locales.get(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestScreenOrientation()
        super.onCreate(savedInstanceState)
    }
}
