/*
 * Shows the lineups page of the match center as a list with swipe-to-refresh turned off. Its view
 * model is built from the shared match-center view model, and its list spacing is added once the
 * view exists.
 */
package com.cylario.squad.matchcenter.lineups

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.toPx

class MatchCenterLineupsFragment : BaseMatchCenterFragment() {

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }

    companion object {
        fun newInstance(): MatchCenterLineupsFragment {
            return MatchCenterLineupsFragment()
        }
    }

    /**
     * The cast relies on the base view model being the instance that createViewModel below
     * returns.
     */
    override val viewModel: MatchCenterLineupsViewModel
        get() = super.viewModel as MatchCenterLineupsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, adding 10 dp gaps between items and 20 dp above the
        // list.
        contentView.contentRecyclerView.addItemDecoration(SpaceItemDecoration(10.toPx(), top = 20.toPx()))
    }

    override fun createViewModel(): MatchCenterLineupsViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds this view model, so the
                // unchecked cast holds only when that class is requested.
                return MatchCenterLineupsViewModel(matchCenterViewModel) as T
            }
        }
        // The provider keeps the instance per fragment, so the factory runs only when none exists
        // yet.
        return ViewModelProviders.of(this, factory).get(MatchCenterLineupsViewModel::class.java)
    }
}
