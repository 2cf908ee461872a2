package com.galvimex.components.adapter.recycler.holder

import android.content.Context

/**
 * A click on a row: where it happened and the item the row showed.
 */
data class ClickItem<T>(
    val context: Context,
    val holder: BindableViewHolder,
    val position: Int,
    val item: T
)
