package com.cylario.core.prefs

interface PrefsUtils {

    /**
     * Language is nullable both ways; callers must handle a null result.
     */
    fun getLanguage(): String?
    fun setLanguage(language: String?)
    fun isOnboardingShown(): Boolean
    fun setOnBoardingShown(isShown: Boolean)

    fun isNotificationConfigured(): Boolean
    fun setNotificationConfigured(configured: Boolean)
}
