/*
 * Binds one match event row and lays it out according to the team side. Home events get extra
 * right margin and away events get extra left margin, taken from dimension resources; the vertical
 * margin is a fixed 10 pixels. The time view is shown only when the event has a non-empty minute.
 */
package com.cylario.squad.matchcenter.events.cells

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cylario.squad.databinding.ListItemMatchEventBinding
import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

/**
 * The cell id is the event's matchId, or an empty string when it is null, so events from the same
 * match may share an id.
 */
class MatchEventCell(data: MatchEventUI) :
    Cell<MatchEventUI>(data.event.matchId ?: "", data, R.layout.list_item_match_event) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)

        // An event flagged both home and away gets padding on both sides; one flagged as neither
        // gets none.
        val paddingLeft =
            if (data.isAway) holder.context.resources.getDimension(R.dimen.match_event_padding)
            else holder.context.resources.getDimension(R.dimen.padding_null)

        val paddingRight =
            if (data.isHome) holder.context.resources.getDimension(R.dimen.match_event_padding)
            else holder.context.resources.getDimension(R.dimen.padding_null)

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins are in pixels: dimensions are truncated toInt, and 10 is used as-is, not
            // converted from dp.
            setMargins(paddingLeft.toInt(), 10, paddingRight.toInt(), 10)
        }

        (holder.bindings as ListItemMatchEventBinding).container.layoutParams = layoutParams

        (holder.bindings as ListItemMatchEventBinding).time.isVisible =
            data.event.minute?.isEmpty() == false

    }
}
