/*
 * Shows a player's stats tab as a recycler list without pull-to-refresh, driven by
 * PlayerStatViewModel. The view model is built by a custom factory that passes in the
 * PlayerDetailsViewModel scoped to the parent fragment, so this tab reads the player held by the
 * enclosing details screen.
 */
package com.cylario.squad.players.details.stats

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.players.details.common.PlayerDetailsViewModel
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.toPx

class PlayerStatFragment : BaseRecyclerFragment() {

    companion object {
        fun newInstance(): PlayerStatFragment = PlayerStatFragment()
    }

    override val viewModel: PlayerStatViewModel
        get() = super.viewModel as PlayerStatViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is disabled; the safe call skips this when the layout has no refresh
        // view.
        contentView.contentRefreshLayout?.isEnabled = false
        // Ten units are converted with toPx and applied as equal spacing on all four sides of
        // every item.
        10.toPx().let { padding ->
            contentView.contentRecyclerView.addItemDecoration(
                SpaceItemDecoration(left = padding, top = padding, right = padding, bottom = padding)
            )
        }
    }

    override fun createViewModel(): PlayerStatViewModel {
        // A factory is needed because PlayerStatViewModel takes the parent view model as a
        // constructor argument.
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // parentFragment!! throws if this fragment is not nested; the lookup returns the
                // PlayerDetailsViewModel held in the parent's store, shared with the parent.
                val parentViewModel = ViewModelProviders.of(parentFragment!!)
                    .get<PlayerDetailsViewModel>(PlayerDetailsViewModel::class.java)
                return PlayerStatViewModel(parentViewModel) as T
            }
        }).get(PlayerStatViewModel::class.java)
    }

}
