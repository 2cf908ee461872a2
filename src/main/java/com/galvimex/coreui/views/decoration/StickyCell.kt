package com.galvimex.coreui.views.decoration

import androidx.annotation.LayoutRes
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * A header row: [StickyHeaderDecoration] keeps the last one scrolled past pinned at the top of
 * the list.
 */
abstract class StickyCell<T>(
    id: String,
    data: T,
    @LayoutRes viewResId: Int
) : Cell<T>(id, data, viewResId)
