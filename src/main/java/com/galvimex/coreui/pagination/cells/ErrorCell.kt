/*
 * A list cell that shows the shared error layout and runs the given callback when its retry view
 * is clicked; every instance shares one fixed id.
 */
package com.galvimex.coreui.pagination.cells

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.coreui.R
import com.galvimex.coreui.databinding.CommonIncludeErrorBinding

class ErrorCell(
    private val onRetryListener: () -> Unit
) : Cell<Unit>(
    id = "error_cell_id",
    data = Unit,
    layoutRes = R.layout.common_include_error
) {

    /**
     * The cast assumes the holder was inflated from common_include_error.
     */
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as CommonIncludeErrorBinding)
            .retry.setOnClickListener { onRetryListener.invoke() }
    }
}
