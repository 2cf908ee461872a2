/*
 * Shows a match's highlights as a list inside the shared match-center fragment base, with
 * swipe-to-refresh turned off. Its view model comes from a custom factory that passes in the
 * fragment's matchCenterViewModel, so the list follows that shared match data. The viewModel
 * property casts the base's instance back to the highlights type. After the base sets up the view,
 * each list item gets 10 (converted with toPx) of spacing on the left, right and top.
 */
package com.cylario.squad.matchcenter.highlights

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.toPx

class MatchCenterHighlightsFragment : BaseMatchCenterFragment() {

    companion object {
        fun newInstance(): MatchCenterHighlightsFragment {
            val fragment = MatchCenterHighlightsFragment()
            return fragment
        }
    }

    override val viewModel: MatchCenterHighlightsViewModel
        get() = super.viewModel as MatchCenterHighlightsViewModel

    override fun isSwipeRefreshEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                left = 10.toPx(),
                right = 10.toPx(),
                top = 10.toPx()
            )
        )
    }

    /**
     * ViewModelProvider keeps one instance per fragment, so the factory runs only when none exists
     * yet. Rotations reuse the view model that already observes the match.
     */
    override fun createViewModel(): MatchCenterHighlightsViewModel = ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds the highlights view model, so
                // the cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                return MatchCenterHighlightsViewModel(
                    matchCenterViewModel = matchCenterViewModel
                ) as T
            }
        }
    ).get(MatchCenterHighlightsViewModel::class.java)
}
