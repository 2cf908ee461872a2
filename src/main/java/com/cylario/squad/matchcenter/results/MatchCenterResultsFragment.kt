/*
 * Shows one round's match results as a spaced list inside the match center. The view model is
 * built through a factory that hands it the shared `matchCenterViewModel`, and the `viewModel`
 * property exposes the base class's instance under the results type.
 */
package com.cylario.squad.matchcenter.results

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.toPx

class MatchCenterResultsFragment : BaseMatchCenterFragment() {
    companion object {
        fun newInstance(): MatchCenterResultsFragment {
            return MatchCenterResultsFragment()
        }
    }

    /**
     * The cast holds because `createViewModel` below only ever returns a
     * `MatchCenterResultsViewModel`.
     */
    override val viewModel: MatchCenterResultsViewModel
        get() = super.viewModel as MatchCenterResultsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spacing values are given in dp and converted to pixels with `toPx` before being handed
        // to the decoration.
        contentView.contentRecyclerView.addItemDecoration(
                SpaceItemDecoration(10.toPx(), 0, 0, 10.toPx(), 10.toPx(), 0, 10.toPx(), 0)
        )
    }

    override fun createViewModel(): MatchCenterResultsViewModel {
        // The factory runs only when this fragment's store has no instance yet, so the fragment
        // gets its existing view model back instead of constructing a new one.
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MatchCenterResultsViewModel(matchCenterViewModel) as T
            }
        })[MatchCenterResultsViewModel::class.java]
    }
}
