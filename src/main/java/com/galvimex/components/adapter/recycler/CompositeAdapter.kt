package com.galvimex.components.adapter.recycler

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * Adapter for lists of mixed cells: each cell brings its layout, and the old cell decides how it
 * compares with the new one.
 *
 * @param useCellClickListener clicks go to the clicked cell's own listener
 */
class CompositeAdapter(useCellClickListener: Boolean) :
    BaseCompositeAdapter<Cell<*>>(useCellClickListener, AsyncDifferConfig.Builder(CellDiff).build()) {

    private object CellDiff : DiffUtil.ItemCallback<Cell<*>>() {
        override fun areItemsTheSame(oldItem: Cell<*>, newItem: Cell<*>) = oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(oldItem: Cell<*>, newItem: Cell<*>) = oldItem.areContentsTheSame(newItem)

        override fun getChangePayload(oldItem: Cell<*>, newItem: Cell<*>) = oldItem.getChangePayload(newItem)
    }
}
