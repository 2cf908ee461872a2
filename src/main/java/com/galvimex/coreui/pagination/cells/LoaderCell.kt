package com.galvimex.coreui.pagination.cells

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.R

/**
 * The spinner row at the end of a list while its next page loads. Every loader cell shares one id.
 */
class LoaderCell : Cell<Unit>(
    id = "loader_cell_id",
    data = Unit,
    layoutRes = R.layout.common_include_loader_list
)
