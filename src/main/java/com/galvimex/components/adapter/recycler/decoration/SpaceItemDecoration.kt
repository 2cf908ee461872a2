package com.galvimex.components.adapter.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around list items. Every item gets [left], [top], [right] and [bottom]; an item on an
 * edge of the list gets the edge's value instead: [firstLeft] in the first column, [firstTop] in
 * the first row, [lastRight] in the last column and [lastBottom] in the last row. The edge values
 * default to the regular ones.
 *
 * In a vertical list each row holds spanCount items (1 without a GridLayoutManager), so an item of
 * a plain vertical list is both in the first and in the last column; a horizontal list is the same
 * with rows and columns swapped. For example (10, 0, 0, 10, 10, 0, 10, 0) on a vertical list gives
 * 10 on both sides, 10 between items and nothing above the first or below the last one.
 */
open class SpaceItemDecoration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val firstLeft: Int = left,
    val firstTop: Int = top,
    val lastRight: Int = right,
    val lastBottom: Int = bottom
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item being removed has no adapter position any more; it keeps no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        onGetItemOffsets(outRect, view, parent, position, state.itemCount)
    }

    /**
     * Sets the offsets of the item at [itemPosition] of [itemsCount]; an override may skip some
     * items by leaving [outRect] as it is (empty).
     */
    open fun onGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, itemsCount: Int) {
        val layoutManager = parent.layoutManager
        val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // "across" runs along a row of a vertical list, "line" is the row itself.
        val across = itemPosition % spanCount
        val line = itemPosition / spanCount
        val lastLine = (itemsCount - 1) / spanCount
        val firstAcross = across == 0
        val lastAcross = across == spanCount - 1
        val firstColumn = if (vertical) firstAcross else line == 0
        val lastColumn = if (vertical) lastAcross else line == lastLine
        val firstRow = if (vertical) line == 0 else firstAcross
        val lastRow = if (vertical) line == lastLine else lastAcross
        outRect.set(
            if (firstColumn) firstLeft else left,
            if (firstRow) firstTop else top,
            if (lastColumn) lastRight else right,
            if (lastRow) lastBottom else bottom
        )
    }
}
