/*
 * Builds its view tree in code, a SwipeRefreshLayout wrapping a RecyclerView, both match_parent,
 * and exposes them through IRecyclerContentView so a container can hook refresh and the list.
 */
package com.galvimex.components.views2.content

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * List content: a RecyclerView inside a pull-to-refresh layout, both filling the view.
 */
open class BaseRecyclerContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IRecyclerContentView {

    override val contentRefreshLayout: SwipeRefreshLayout = SwipeRefreshLayout(context)

    override val contentRecyclerView: RecyclerView = RecyclerView(context)

    init {
        // SwipeRefreshLayout takes its single child as the view whose scroll it watches, so the
        // recycler must be that child.
        contentRefreshLayout.addView(contentRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(contentRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
