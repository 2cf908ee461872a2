/*
 * Supplies the navigation directions for leaving the home screen, one companion function per
 * destination. Each wraps a single action id from the navigation module's R in an
 * ActionOnlyNavDirections, which carries no arguments. The private constructor means these
 * functions are reached only through the class name.
 */
package com.cylario.home.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a new directions object. NavController.navigate fails at runtime unless the
     * current destination defines this action id.
     */
    fun actionHomeFragmentToVideoPlaylistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_videoPlaylistFragment)

    fun actionHomeFragmentToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_newsDetailFragment)

    fun actionHomeFragmentToPlayerDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_playerDetailsFragment)

    fun actionHomeFragmentToMatchCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_matchCenterFragment)

    fun actionHomeFragmentToWebViewFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_webViewFragment2)

    fun actionHomeFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_onboardingFragment)

    fun actionHomeFragmentToLoginWebFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_loginWebFragment)

    fun actionHomeFragmentToManOfTheMatchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_manOfTheMatchFragment)
  }
}
