/*
 * Attaches an arbitrary item to a view under one shared tag id and reads it back.
 */
package com.galvimex.components.adapter.recycler.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.R

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

fun <ITEM> View.setCompositeAdapterItem(cell: ITEM) {
    setTag(R.id.composite_adapter_item_tag, cell)
}

fun <ITEM> View.getCompositeAdapterItem(): ITEM {
    // The type parameter is erased, so this cast isn't checked here.
    return getTag(R.id.composite_adapter_item_tag) as ITEM
}
