/*
 * Renders one player row on the man-of-the-match list. The cell is keyed by the player's id and
 * uses the plain player item layout. On bind it fills the first and last name views after the base
 * Cell binding has run.
 */
package com.cylario.squad.manofthematch.cell

import com.cylario.squad.R
import com.cylario.squad.databinding.ManOfMatchPlayerListItemBinding
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

class ManOfMatchPlayerCell(
    data: ManOfMatchPlayerUi,
    clickListener: (ClickItem<ManOfMatchPlayerUi>) -> Unit
) : Cell<ManOfMatchPlayerUi>(data.id, data, R.layout.man_of_match_player_list_item, clickListener) {

    override fun onBind(holder: BindableViewHolder, position: Int) {
        // The cast below throws ClassCastException if the holder's bindings are not the binding
        // type for this cell's layout.
        super.onBind(holder, position)

        (holder.bindings as ManOfMatchPlayerListItemBinding).run {
            textView3.text = data.firstName
            textView4.text = data.lastName
        }
    }
}
