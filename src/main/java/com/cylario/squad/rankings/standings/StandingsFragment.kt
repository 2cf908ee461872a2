/*
 * Shows one team's standings in a recycler list, taking the team id, competitions and squad type
 * from fragment arguments that newInstance writes. The arguments are read when the view model
 * factory first builds StandingsViewModel. onViewCreated adds sticky-header and spacing
 * decorations, then scrolls the list whenever the view model emits a position.
 */
package com.cylario.squad.rankings.standings

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.coreui.views.decoration.StickyCell
import com.galvimex.coreui.views.decoration.StickyHeaderDecoration
import com.galvimex.kotlin.extensions.withArguments

class StandingsFragment : BaseRecyclerFragment() {

    companion object {
        private const val EXTRA_COMPETITIONS = "competitions"
        private const val EXTRA_SQUAD_TYPE = "squad_type"
        private const val EXTRA_TEAM_ID = "team_id"

        /**
         * Use this rather than the constructor, since the getters below fail without these
         * arguments; the list is copied into an ArrayList so it can go in the Bundle and be cast
         * back to that type.
         */
        fun newInstance(teamId: String, competitions: List<CompetitionEntity>, squadType: SquadType): StandingsFragment {
            return StandingsFragment().withArguments {
                putSerializable(EXTRA_COMPETITIONS, ArrayList(competitions))
                putString(EXTRA_TEAM_ID, teamId)
                putSerializable(EXTRA_SQUAD_TYPE, squadType)
            }
        }
    }

    /**
     * Read once and cached; throws if arguments are missing or the stored value is not an
     * ArrayList.
     */
    private val competitions by lazy {
        arguments!!.getSerializable(EXTRA_COMPETITIONS) as ArrayList<CompetitionEntity>
    }

    /**
     * Not cached: each access re-reads arguments, and requireNotNull throws
     * IllegalArgumentException when the id is absent.
     */
    private val teamId
        get() = requireNotNull(arguments?.getString(EXTRA_TEAM_ID))

    private val squadType by lazy {
        arguments!!.getSerializable(EXTRA_SQUAD_TYPE) as SquadType
    }

    override val viewModel: StandingsViewModel
        get() = super.viewModel as StandingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.contentRecyclerView.addItemDecoration(StickyHeaderDecoration())
        contentView.contentRecyclerView.addItemDecoration(object : SpaceItemDecoration(
                5.toPx(),
                10.toPx(),
                0,
                5.toPx(),
                10.toPx(),
                0,
                10.toPx(),
                0
        ) {
            // Sticky header cells get no spacing
            override fun onGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, itemsCount: Int) {
                // The item at the position decides: non-sticky cells get the base offsets, sticky
                // cells skip the base call and keep outRect as passed in.
                if (adapter.getItem(itemPosition) !is StickyCell)
                    super.onGetItemOffsets(outRect, view, parent, itemPosition, itemsCount)
            }
        })

        // Scroll requests from the view model move the list; observation is tied to this
        // fragment's view lifecycle.
        viewModel.scrollToPosition.nonNullObserve(this) {
            // Jumps straight to the position without a smooth scroll.
            contentView.contentRecyclerView.scrollToPosition(it)
        }
    }

    /**
     * The factory ignores modelClass and builds StandingsViewModel from the arguments only when
     * the provider has no stored instance for this fragment; later calls reuse the stored one.
     */
    override fun createViewModel(): StandingsViewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        StandingsViewModel(teamId, competitions, squadType) as T
            }).get(StandingsViewModel::class.java)
}
