/*
 * Draws a copy of the nearest header row pinned over the top of a RecyclerView, and slides it
 * upward when the next header scrolls into it. On each frame, onDrawOver takes the first visible
 * child and walks back through adapter positions to the closest StickyCell item. It binds that
 * position into a cached holder, then measures and lays that holder out against the parent.
 * Finally it draws the holder at the top, or offsets it above the header it touches. The measured
 * height stays in a field for the contact search.
 */
package com.galvimex.coreui.views.decoration

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class StickyHeaderDecoration : RecyclerView.ItemDecoration() {

  /**
   * Keyed by layout resource id, so headers sharing a layout reuse one holder, rebound to the
   * current position on every frame.
   */
  private val headerCache = mutableMapOf<Int, BindableViewHolder>()
  private var mStickyHeaderHeight: Int = 0

  override fun onDrawOver(c: Canvas,
      parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    // An empty list has no child at index 0 and draws nothing. A child without an adapter position
    // also draws nothing.
    val topChild = parent.getChildAt(0) ?: return
    val topChildPosition = parent.getChildAdapterPosition(topChild)
    if (topChildPosition == RecyclerView.NO_POSITION) {
      return
    }
    val headerPosition: Int = getHeaderPositionForItem(parent, topChildPosition)
    if (headerPosition != RecyclerView.NO_POSITION) {
      val currentHeader: View = getHeaderViewForItem(parent, headerPosition)
      fixLayoutSize(parent, currentHeader)
      val childInContact: View? = getChildInContact(parent, currentHeader.bottom, headerPosition)
      if (childInContact != null && isHeader(parent, parent.getChildAdapterPosition(
              childInContact))) {
        moveHeader(c, currentHeader, childInContact)
        return
      }
      drawHeader(c, currentHeader)
    }
  }

  private fun isHeader(recyclerView: RecyclerView, position: Int): Boolean {
    val adapter = recyclerView.adapter
    // With any adapter other than CompositeAdapter, no position counts as a header and nothing is
    // pinned.
    return adapter is CompositeAdapter && adapter.getItem(position) is StickyCell<*>
  }

  private fun getHeaderPositionForItem(recyclerView: RecyclerView,
      itemPosition: Int): Int {
    var headerPosition = RecyclerView.NO_POSITION
    var currentPosition = itemPosition
    do {
      if (isHeader(recyclerView, currentPosition)) {
        headerPosition = currentPosition
        break
      }
      currentPosition--
    } while (currentPosition >= 0)
    return headerPosition
  }

  private fun getHeaderViewForItem(recyclerView: RecyclerView,
      headerPosition: Int): View {
    val adapter = recyclerView.adapter as CompositeAdapter
    val item = adapter.getItem(headerPosition) as StickyCell<*>
    val layoutResId = item.layoutId

    val viewHolder = headerCache[layoutResId] ?: BindableViewHolder.create(LayoutInflater.from(
        recyclerView.context), layoutResId, recyclerView)

    headerCache[layoutResId] = viewHolder
    adapter.onBindViewHolder(viewHolder, headerPosition)
    val header = viewHolder.itemView

    return header
  }

  private fun drawHeader(c: Canvas, header: View) {
    c.save()
    c.translate(0f, 0f)
    header.draw(c)
    c.restore()
  }

  private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
    c.save()
    // Offsetting by the next header's top minus this height puts its bottom on that top: a next
    // header at 30 with a 50-tall header draws at -20.
    c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
    currentHeader.draw(c)
    c.restore()
  }

  private fun fixLayoutSize(parent: ViewGroup, view: View) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width,
        View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height,
        View.MeasureSpec.UNSPECIFIED)
    val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
        parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
    val childHeightSpec = ViewGroup.getChildMeasureSpec(
        heightSpec,
        parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
    view.measure(childWidthSpec, childHeightSpec)
    // Read by getChildInContact, which runs after this in the same onDrawOver pass.
    mStickyHeaderHeight = view.measuredHeight
    view.layout(0, 0, view.measuredWidth, mStickyHeaderHeight)
  }

  // Finds the first child that spans the given contact point (the bottom of the sticky header).
  private fun getChildInContact(parent: RecyclerView,
      contactPoint: Int, currentHeaderPos: Int): View? {
    var childInContact: View? = null
    for (i in 0 until parent.childCount) {
      var heightTolerance = 0
      val child = parent.getChildAt(i)
      val childBottomPosition: Int
      childBottomPosition = if (child.top > 0) {
        if (currentHeaderPos != i
            && isHeader(parent, parent.getChildAdapterPosition(
                child))) {
          // Stretches a header child's bottom to the pinned header's size: sticky height 60 with a
          // 40-tall child gives a tolerance of 20.
          heightTolerance = mStickyHeaderHeight - child.height
        }
        child.bottom + heightTolerance
      } else {
        child.bottom
      }
      if (childBottomPosition > contactPoint && child.top <= contactPoint) {
        childInContact = child
        break
      }
    }
    return childInContact
  }
}
