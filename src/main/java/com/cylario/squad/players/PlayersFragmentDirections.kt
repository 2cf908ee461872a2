/*
 * Provides the navigation action from the players screen to the player details screen, which
 * carries no arguments.
 */
package com.cylario.squad.players

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

internal class PlayersFragmentDirections private constructor() {
    companion object {
        fun actionPlayersFragmentToPlayerDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_playersFragment_to_playerDetailsFragment)
    }
}
