/*
 * Renders one match row in the results list, passing the match id, the match and the row layout to
 * Cell, then showing either score and minute or date and time depending on whether the match has
 * started.
 */
package com.cylario.squad.matchcenter.results.cells

import android.view.View
import com.cylario.squad.R
import com.cylario.squad.databinding.MatchCenterResultsListItemBinding
import com.cylario.squad.matchcenter.flow.models.MatchUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class ResultCell(
    data: MatchUi
) : Cell<MatchUi>(data.id, data, R.layout.match_center_results_list_item) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        holder.bindings.run {
            // The cast holds only because the layout id given to Cell is this binding's layout.
            this as MatchCenterResultsListItemBinding
            // Pre-match rows show date and time, other rows show score and minute; INVISIBLE keeps
            // the hidden views' space, so row height and alignment stay the same.
            scoreView.visibility = if (data.isPreMatch) View.INVISIBLE else View.VISIBLE
            minute.visibility = if (data.isPreMatch) View.INVISIBLE else View.VISIBLE
            date.visibility = if (data.isPreMatch) View.VISIBLE else View.INVISIBLE
            time.visibility = if (data.isPreMatch) View.VISIBLE else View.INVISIBLE
        }
    }
}
