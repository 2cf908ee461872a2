/*
 * Contract for stored user settings: language, onboarding flag, and notification setup flag.
 */
package com.cylario.core.prefs

interface PrefsUtils {

    var language: String?
    val isOnboardingShown: Boolean
    fun setOnBoardingShown(isShown: Boolean)

    var isNotificationConfigured: Boolean
}
