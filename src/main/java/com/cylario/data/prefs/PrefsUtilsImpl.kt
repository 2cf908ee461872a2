package com.cylario.data.prefs

import android.content.SharedPreferences
import com.cylario.core.prefs.PrefsUtils

/**
 * The user's app settings, kept in the shared preferences it is given.
 */
class PrefsUtilsImpl(
    private val prefs: SharedPreferences
) : PrefsUtils {

    private companion object {
        private const val PREF_LANGUAGE = "pref_language"
        private const val PREF_ONBOARDING_SHOWN = "pref_onboarding_shown"
        private const val PREF_NOTIFICATION_CONFIGURED = "pref_notification_configured"
    }

    /**
     * Null until a language is chosen; setting null forgets the choice.
     */
    override var language: String?
        get() = prefs.getString(PREF_LANGUAGE, null)
        set(value) = prefs.edit().putString(PREF_LANGUAGE, value).apply()

    override val isOnboardingShown: Boolean
        get() = prefs.getBoolean(PREF_ONBOARDING_SHOWN, false)

    override fun setOnBoardingShown(isShown: Boolean) =
        prefs.edit().putBoolean(PREF_ONBOARDING_SHOWN, isShown).apply()

    override var isNotificationConfigured: Boolean
        get() = prefs.getBoolean(PREF_NOTIFICATION_CONFIGURED, false)
        set(value) = prefs.edit().putBoolean(PREF_NOTIFICATION_CONFIGURED, value).apply()
}
