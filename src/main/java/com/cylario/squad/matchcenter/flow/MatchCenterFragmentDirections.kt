/*
 * Gives the navigation actions leaving the match-center screen. Each function returns a
 * `NavDirections` that holds only an action id and no arguments. The private constructor leaves
 * the companion functions as the only entry points.
 */
package com.cylario.squad.matchcenter.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cylario.navigation.R

class MatchCenterFragmentDirections private constructor() {
    companion object {
        fun actionMatchCenterFragmentToNewsDetailFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_matchCenterFragment_to_newsDetailFragment)

        fun actionMatchCenterFragmentToVideoPlayListFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_matchCenterFragment_to_videoPlayListFragment)
    }
}
