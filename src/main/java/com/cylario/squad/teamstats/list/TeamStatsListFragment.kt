/*
 * Builds the list screen for one team-stats tab, a recycler-backed fragment whose tab travels in
 * its arguments. newInstance stores the tab, and createViewModel reads it back to build a
 * TeamStatsListViewModel. That view model is wired to the TeamStatsViewModel of the parent
 * fragment, so each tab's list shares the parent's state.
 */
package com.cylario.squad.teamstats.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.teamstats.TeamStatsTab
import com.cylario.squad.teamstats.TeamStatsViewModel
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.withArguments

class TeamStatsListFragment : BaseRecyclerFragment() {

    companion object {

        private const val EXTRA_PLAYER_STAT = "stat_element"

        /**
         * The only way shown to fill the arguments that statElement reads.
         */
        fun newInstance(stat: TeamStatsTab) =
            TeamStatsListFragment().withArguments { putSerializable(EXTRA_PLAYER_STAT, stat) }
    }

    /**
     * Throws if the fragment was created without arguments, or if the key holds no TeamStatsTab.
     */
    private val statElement: TeamStatsTab
        get() = arguments!!.getSerializable(EXTRA_PLAYER_STAT) as TeamStatsTab

    /**
     * The cast throws if the base class holds a view model of another type.
     */
    override val viewModel: TeamStatsListViewModel
        get() = super.viewModel as TeamStatsListViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                top = 10.toPx(),
                bottom = 10.toPx(),
                left = 10.toPx(),
                right = 10.toPx()
            )
        )
    }

    /**
     * The provider is scoped to this fragment, so the factory runs only when no list view model is
     * stored yet. It ignores modelClass and always builds a TeamStatsListViewModel.
     */
    override fun createViewModel(): TeamStatsListViewModel {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Needs a parent fragment and throws when there is none.
                val teamStatsViewModel = ViewModelProviders.of(parentFragment!!)
                    .get(TeamStatsViewModel::class.java)
                return TeamStatsListViewModel(teamStatsViewModel, statElement) as T
            }
        }).get(TeamStatsListViewModel::class.java)
    }
}
