/*
 * Builds argument-free navigation directions from the login screen to the web view graph or to
 * password reset, using action ids defined in the navigation module.
 */
package com.cylario.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfileNavFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToWebviewGraph(): NavDirections =
        ActionOnlyNavDirections(com.cylario.navigation.R.id.action_loginFragment_to_webview_graph)


    fun actionLoginFragmentToResetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(com.cylario.navigation.R.id.action_loginFragment_to_resetPasswordFragment)
  }
}
