package com.cylario.home.home.cells

/**
 * A header cell of the feed with an arrow that scrolls past it; the feed gives such cells no spacing.
 */
interface CellBottomArrowable {
    var arrowClickListener: (() -> Unit)?
}
