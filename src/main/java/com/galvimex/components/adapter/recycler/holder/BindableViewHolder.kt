package com.galvimex.components.adapter.recycler.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder for a row inflated through data binding; its item view is the binding's root.
 */
open class BindableViewHolder(val bindings: ViewDataBinding) : RecyclerView.ViewHolder(bindings.root) {

    /** The context of the row's views. */
    val context: Context
        get() = itemView.context

    companion object {
        /**
         * Inflates the layout into a binding without attaching it to the parent.
         */
        fun create(inflater: LayoutInflater, @LayoutRes layoutRes: Int, parent: ViewGroup): BindableViewHolder =
            BindableViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false))
    }
}
