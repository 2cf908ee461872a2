/*
 * Binds the pre-match row and sends clicks on its down arrow, player background, preview and
 * program views to the cell's callbacks. The click lambdas read the listener fields at click time,
 * so the fields can be set after binding. The arrow callback is nullable, and a click does nothing
 * while it is null.
 */
package com.cylario.home.home.cells

import com.cylario.core.repositories.squad.PreMatchEntity
import com.cylario.home.R
import com.cylario.home.databinding.HomePreMatchListItemBinding
import com.cylario.home.home.models.HomePreMatchDataUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class HomePreMatchCell(data: HomePreMatchDataUi) : Cell<HomePreMatchDataUi>(
    "top_cell_id",
    data,
    R.layout.home_pre_match_list_item
), CellBottomArrowable {

    override var arrowClickListener: (() -> Unit)? = null
    var playerClickListener: (String) -> Unit = {}
    var previewClickListener: (PreMatchEntity) -> Unit = {}
    var programClickListener: () -> Unit = {}

    /**
     * Items match on uniqueId alone, so any two cells that share it count as the same row whatever
     * their data.
     */
    override fun areItemsTheSame(newItem: Cell<*>): Boolean {
        return this.uniqueId == newItem.uniqueId
    }

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        val binding = holder.bindings as HomePreMatchListItemBinding
        binding.arrowDown.setOnClickListener { arrowClickListener?.invoke() }
        binding.player.playerBackground.setOnClickListener {
            playerClickListener.invoke(data.match.item.player.id)
        }
        binding.preview.setOnClickListener { previewClickListener.invoke(data.match.item.prematch) }
        binding.program.setOnClickListener { programClickListener.invoke() }
    }
}
