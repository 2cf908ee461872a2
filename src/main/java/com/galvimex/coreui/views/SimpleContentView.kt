/*
 * Content of a single layout inside pull-to-refresh. A SwipeRefreshLayout is coloured by
 * initColor, takes the given layout as its child, and then fills this FrameLayout.
 */
package com.galvimex.coreui.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.utils.extensions.initColor

/**
 * Content made of one layout, inside a pull-to-refresh layout.
 */
@SuppressLint("ViewConstructor")
class SimpleContentView(context: Context, @LayoutRes layout: Int) : FrameLayout(context), IContentView {

    /**
     * Exposed through IContentView so callers can start and stop this content's refresh spinner.
     */
    override val contentRefreshLayout: SwipeRefreshLayout = SwipeRefreshLayout(context)

    init {
        contentRefreshLayout.initColor()
        // Setting attachToRoot to true makes the inflated layout the refresh layout's child, which
        // is the view whose pull it detects.
        LayoutInflater.from(context).inflate(layout, contentRefreshLayout, true)
        addView(contentRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
