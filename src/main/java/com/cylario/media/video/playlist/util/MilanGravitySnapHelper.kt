/*
 * Snaps a vertical list so that an item's top edge lines up with the list's start edge, and
 * reports the position that settles there. findSnapView picks the child whose centre is nearest
 * the start edge, and calculateDistanceToFinalSnap scrolls by that child's decorated start offset.
 * A scroll listener calls SnapListener.onSnap once scrolling is idle and the first visible item
 * sits at top 0. The enabled property attaches the helper to, or detaches it from, the
 * constructor's RecyclerView, but the scroll listener stays registered on that view either way.
 */
package com.cylario.media.video.playlist.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class MilanGravitySnapHelper(private val recyclerView: RecyclerView,
                             val snapListener: SnapListener? = null
                             ) : PagerSnapHelper() {

    // Vertical helper is created lazily on first use and then reused.
    private var mVerticalHelper: OrientationHelper? = null

    /**
     * Reports nothing when the layout manager is not linear (position -1), when there is no view
     * holder, or when the first item is only partly scrolled in (top not exactly 0).
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val lm = recyclerView.layoutManager
            val firstPosition = (lm as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            val isOnTop = recyclerView.findViewHolderForAdapterPosition(firstPosition)?.itemView?.top == 0
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isOnTop && snapListener != null && firstPosition != -1) {
                snapListener?.onSnap(firstPosition)
            }
        }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // out[0] stays 0, so there is never a horizontal correction. For example, a child starting
        // at 150 with a start padding of 20 gives 130.
        out[1] = if (layoutManager.canScrollVertically()) {
            distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager))
        } else {
            0
        }
        return out
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Removing before adding keeps the listener registered exactly once, however often enabled
        // is toggled.
        this.recyclerView.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
       return findViewClosestToStart(layoutManager, getVerticalHelper(layoutManager))
    }

    private fun findViewClosestToStart(lm: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = lm.childCount
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        // The start edge: the padding start when clipToPadding is set, otherwise 0. With children
        // at 0..400 and 400..800, the midpoints are 200 and 600, so the first child is picked.
        val startEdge = if (lm.clipToPadding) {
            helper.startAfterPadding
        } else {
            0
        }
        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = lm.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val absDistance = Math.abs(childCenter - startEdge)
            // The strict comparison keeps the earlier child when two centres are equally far from
            // the start edge.
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }

    /**
     * The setter does not run at construction, so snapping starts only once enabled is set to
     * true. Setting it to false detaches the helper.
     */
    var enabled: Boolean = false
    set(value) {
        field = value
        attachToRecyclerView(if (value) recyclerView else null)
    }

    private fun distanceToStart(layoutManager: RecyclerView.LayoutManager,
                                 targetView: View,
                                 helper: OrientationHelper): Int {

        val containerStart = if (layoutManager.clipToPadding) {
            helper.startAfterPadding
        } else {
            0
        }
        return helper.getDecoratedStart(targetView) - containerStart
    }

    interface SnapListener {
        fun onSnap(position: Int)
    }
}
