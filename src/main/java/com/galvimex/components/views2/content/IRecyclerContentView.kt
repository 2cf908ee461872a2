/*
 * Content view that exposes the RecyclerView holding its list items.
 */
package com.galvimex.components.views2.content

import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.views2.base.content.IContentView

/**
 * Content that is a list.
 */
interface IRecyclerContentView : IContentView {
    val contentRecyclerView: RecyclerView
}
