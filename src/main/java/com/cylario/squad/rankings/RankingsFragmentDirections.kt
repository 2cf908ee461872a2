/*
 * Provides the rankings screen's outgoing navigation actions, each wrapping one action id in an
 * ActionOnlyNavDirections that carries an empty argument Bundle.
 */
package com.cylario.squad.rankings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class RankingsFragmentDirections private constructor() {
  companion object {
    fun actionCalendarFragmentToWebviewGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendarFragment_to_webview_graph)

    fun actionCalendarFragmentToMatchCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendarFragment_to_matchCenterFragment)
  }
}
