/*
 * Supplies the argument-free NavDirections from player details to the web view; the private
 * constructor leaves the companion factory as the only entry point.
 */
package com.cylario.squad.players.details.common

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class PlayerDetailsFragmentDirections private constructor() {
  companion object {
    fun actionPlayerDetailsFragmentToWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playerDetailsFragment_to_webViewFragment)
  }
}
