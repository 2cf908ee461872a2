/*
 * Shows the match events screen and supplies it with a view model whose data comes from the shared
 * match centre view model. The base fragment is expected to call createViewModel; this class
 * builds the events view model through a custom factory so it can receive that shared instance.
 */
package com.cylario.squad.matchcenter.events

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment

class MatchCenterEventsFragment : BaseMatchCenterFragment() {

    companion object {

        fun newInstance(): MatchCenterEventsFragment {
            return MatchCenterEventsFragment()
        }
    }

    /**
     * Narrows the base class's view model with an unchecked cast, so it relies on the base value
     * being the instance returned by createViewModel.
     */
    override val viewModel: MatchCenterEventsViewModel
        get() = super.viewModel as MatchCenterEventsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the relayout request until the view's message queue runs it, which is
        // after the current creation pass.
        view.post {
            view.requestLayout()
        }
    }

    override fun createViewModel(): MatchCenterEventsViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds the events view model, so the cast holds
                // only when the events class is requested, as on the line below.
                return MatchCenterEventsViewModel(matchCenterViewModel) as T
            }
        }
        return ViewModelProviders.of(this, factory).get(MatchCenterEventsViewModel::class.java)
    }
}
