/*
 * Mirrors the left-hand cell, writing the same player name text into the right-hand layout.
 */
package com.cylario.squad.matchcenter.highlights.cells

import com.cylario.squad.R
import com.cylario.squad.databinding.MatchCenterHiglightsBaseEventItemRightBinding
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class MatchCenterHighlightsBasicCellRight(data: MatchCenterHighlightsBasicUI) :
        Cell<MatchCenterHighlightsBasicUI>(
                "MatchCenterHighlightsCell",
                data,
                R.layout.match_center_higlights_base_event_item_right
        ) {

    /**
     * Example: a null player on an own goal yields a leading space then the own-goal label, while
     * a named player without an own goal shows the name alone.
     */
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        // The cast requires a holder inflated from the right layout passed to the constructor.
        val binding = holder.bindings as MatchCenterHiglightsBaseEventItemRightBinding

        // A null player is rendered as an empty name. Own goals get a space and the localized
        // own-goal label appended.
        binding.playerName.text =
                "${data.event.player?.name.orEmpty()}${if (data.event.isOwnGoal) " ${holder.context.getString(
                        R.string.matchcenter_own_goal
                )}" else ""}"

    }
}
