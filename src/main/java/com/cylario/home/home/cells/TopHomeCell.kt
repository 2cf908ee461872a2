/*
 * Binds the top row of the home list. The click listener goes through to the Cell base, and the
 * down arrow calls the nullable arrowClickListener, which is read at click time.
 */
package com.cylario.home.home.cells

import com.cylario.home.R
import com.cylario.home.databinding.HomeTopListItemBinding
import com.cylario.home.home.models.HomeUI
import com.cylario.home.home.models.TopHomeUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

class TopHomeCell(
    data: TopHomeUi,
    clickListener: (ClickItem<HomeUI>) -> Unit
) : Cell<HomeUI>(
    "top_cell_id",
    data,
    R.layout.home_top_list_item,
    clickListener
), CellBottomArrowable {

    override var arrowClickListener: (() -> Unit)? = null

    /**
     * Compares only uniqueId, so a new TopHomeCell with different content still reports the same
     * item.
     */
    override fun areItemsTheSame(newItem: Cell<*>) = uniqueId == newItem.uniqueId

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        val binding = holder.bindings as HomeTopListItemBinding
        binding.arrowDown.setOnClickListener { arrowClickListener?.invoke() }
    }

}
