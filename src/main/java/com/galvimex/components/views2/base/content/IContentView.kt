package com.galvimex.components.views2.base.content

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The content part of a [com.galvimex.components.views2.base.container.ContainerView]; an
 * implementation is a View.
 */
interface IContentView {
    /**
     * The pull-to-refresh layout around the content, if it has one.
     */
    val contentRefreshLayout: SwipeRefreshLayout?
}
