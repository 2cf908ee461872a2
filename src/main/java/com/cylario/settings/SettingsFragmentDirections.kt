/*
 * Builds navigation directions from the settings screen. Each factory wraps a fixed action id with
 * no arguments, and the private constructor leaves only the companion functions.
 */
package com.cylario.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_webViewFragment)

    fun actionSettingsFragmentToSplashActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_splashActivity)
  }
}
