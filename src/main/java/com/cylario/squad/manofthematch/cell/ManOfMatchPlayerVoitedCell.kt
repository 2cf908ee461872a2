/*
 * Renders a player row once voting results are shown. It shows the player's vote share as text and
 * on a progress bar, shows the names, and marks the row the user voted for. The share arrives as a
 * string, so the bar needs it parsed.
 */
package com.cylario.squad.manofthematch.cell

import android.view.View
import com.cylario.squad.R
import com.cylario.squad.databinding.ManOfMatchPlayerVotedListItemBinding
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

class ManOfMatchPlayerVoitedCell(
    data: ManOfMatchPlayerUi,
    clickListener: (ClickItem<ManOfMatchPlayerUi>) -> Unit
) : Cell<ManOfMatchPlayerUi>(
    data.id,
    data,
    R.layout.man_of_match_player_voted_list_item,
    clickListener
) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)

        (holder.bindings as ManOfMatchPlayerVotedListItemBinding).run {
            persentage.text = "${data.player.percent}%"
            // A percent that does not parse as a number, for example "n/a", sets the bar to 0f
            // while the text still reads "n/a%".
            progress.progress = data.player.percent.toFloatOrNull() ?: 0f
            lastName.text = data.lastName
            firstName.text = data.firstName
            // GONE, not INVISIBLE, so rows without the user's vote keep no space for the marker.
            myVote.visibility = if (data.isVoted) View.VISIBLE else View.GONE
        }
    }
}
