/*
 * Shows a match's statistics in a list that reuses the base match-center screen. It builds its own
 * view model through a factory so that the stats model gets the shared matchCenterViewModel. Once
 * the view exists, it turns off pull-to-refresh and adds a SpaceItemDecoration to the recycler
 * view.
 */
package com.cylario.squad.matchcenter.stats

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.toPx

class MatchCenterStatFragment : BaseMatchCenterFragment() {

    override val viewModel get() = super.viewModel as MatchCenterStatViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val space = 10.toPx()
        // Refresh is switched off because the stats model reloads nothing itself, and its data
        // only arrives by observing the shared match.
        contentView.contentRefreshLayout?.isEnabled = false
        contentView.contentRecyclerView.addItemDecoration(
                SpaceItemDecoration(space, 0, 0, space, space, 0, space, 0)
        )
    }

    /**
     * A custom factory is needed because MatchCenterStatViewModel takes a constructor argument.
     * The provider keeps one instance per fragment, so create runs only when none is stored yet.
     */
    override fun createViewModel() = ViewModelProviders.of(
            this, object : ViewModelProvider.Factory {
        // The cast is unchecked because create ignores modelClass and always returns the stats
        // model.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MatchCenterStatViewModel(matchCenterViewModel) as T
    }).get(MatchCenterStatViewModel::class.java)

    companion object {
        fun newInstance() = MatchCenterStatFragment()
    }
}
