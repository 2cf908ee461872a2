/*
 * Shows a competition's standings inside the match center as a list with sticky header cells.
 * newInstance stores the competition in the arguments, and the fragment reads it back lazily.
 * createViewModel passes it, together with the shared match center view model, to the standings
 * view model. The data comes from the parent's standings stream, so the fragment adds only list
 * decorations and turns swipe refresh off.
 */
package com.cylario.squad.matchcenter.standings

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.coreui.views.decoration.StickyCell
import com.galvimex.coreui.views.decoration.StickyHeaderDecoration
import com.galvimex.kotlin.extensions.withArguments

class MatchCenterStandingsFragment : BaseMatchCenterFragment() {

    companion object {
        fun newInstance(competitionEntity: CompetitionEntity?) =
            MatchCenterStandingsFragment().withArguments {
                // The same key is read back in the competition delegate below; a null competition
                // is stored as null.
                putSerializable(EXTRA_COMPETITION, competitionEntity)
            }

        private const val EXTRA_COMPETITION = "competitioт"
    }

    /**
     * arguments!! throws if the fragment was created without newInstance; a stored null gives a
     * null competition.
     */
    private val competition: CompetitionEntity? by lazy {
        arguments!!.getSerializable(EXTRA_COMPETITION) as CompetitionEntity?
    }

    /**
     * The cast holds because createViewModel builds only MatchCenterStandingsViewModel.
     */
    override val viewModel: MatchCenterStandingsViewModel
        get() = super.viewModel as MatchCenterStandingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.contentRecyclerView.addItemDecoration(StickyHeaderDecoration())
        // The subclass returns before spacing is applied for sticky header cells, so only regular
        // rows get the offsets given here.
        contentView.contentRecyclerView.addItemDecoration(object: SpaceItemDecoration(5.toPx(), 10.toPx(), 0, 5.toPx(), 10.toPx(), 0, 10.toPx(), 0) {
            override fun onGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, itemsCount: Int) {
                val item = adapter.getItem(itemPosition)
                if (item is StickyCell<*>) return
                super.onGetItemOffsets(outRect, view, parent, itemPosition, itemsCount)
            }

        })
    }

    /**
     * The factory ignores modelClass and always builds the standings view model.
     * ViewModelProviders reuses an existing instance for this fragment, so the factory runs only
     * when none exists yet.
     */
    override fun createViewModel() = ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) = MatchCenterStandingsViewModel(
                matchCenterViewModel,
                competition
            ) as T
        }
    )[MatchCenterStandingsViewModel::class.java]

    /**
     * Refresh is off because this screen has no loading of its own; updates arrive through the
     * parent's standings.
     */
    override fun isSwipeRefreshEnabled(): Boolean = false

}
