/*
 * Recycler cell for a live match row that adds one thing to the base binding: showing or hiding
 * the match-center button, per a flag fixed at construction.
 */
package com.cylario.squad.rankings.calendar.cells

import android.view.View
import com.cylario.squad.R
import com.cylario.squad.databinding.MatchLiveListItemBinding
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

class MatchLiveCell(
    data: RankingsMatchUI,
    private val isMatchCenterButtonVisible: Boolean,
    clickListener: (ClickItem<RankingsMatchUI>) -> Unit
) : Cell<RankingsMatchUI>(data.id, data, R.layout.match_live_list_item, clickListener) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as MatchLiveListItemBinding).matchCenterButton.visibility =
            if (isMatchCenterButtonVisible) View.VISIBLE else View.GONE
    }
}
