package com.galvimex.components.adapter.recycler.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A list row model: it knows its layout, the data bound to the layout's `item` variable, how it
 * compares with the row it replaces, and what a click on it does.
 *
 * @param id identity of the row across list updates
 * @param data the value bound to the layout
 * @param layoutRes the row layout, which is also the adapter's view type
 * @param clickListener called on a click on the row; a row without one is not clickable
 */
abstract class Cell<T>(
    id: String,
    val data: T,
    @LayoutRes layoutRes: Int,
    clickListener: ((ClickItem<T>) -> Unit)? = null
) {
    val uniqueId: String = id

    @LayoutRes
    val layoutId: Int = layoutRes

    val onClickListener: ((ClickItem<T>) -> Unit)? = clickListener

    /**
     * Called after the adapter has set [data] on the binding. The bindings are run at once, so
     * that the row is measured with its data and an override may adjust the views afterwards.
     */
    open fun onBind(holder: BindableViewHolder, position: Int) {
        holder.bindings.executePendingBindings()
    }

    /**
     * A partial bind with the payloads of [getChangePayload]. Returns true when the cell handled
     * them; false asks the adapter for a full bind.
     */
    open fun onBind(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>): Boolean = false

    open fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, @LayoutRes layoutRes: Int): BindableViewHolder =
        BindableViewHolder.create(inflater, layoutRes, parent)

    fun adapterClickListener(context: Context, holder: BindableViewHolder, position: Int) {
        onClickListener?.invoke(ClickItem(context, holder, position, data))
    }

    open fun onViewAttachedToWindow(holder: BindableViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BindableViewHolder) {}

    open fun onViewRecycled(holder: BindableViewHolder) {}

    /**
     * Two cells are the same row when they are of one class and have the same id.
     */
    open fun areItemsTheSame(newItem: Cell<*>): Boolean =
        javaClass == newItem.javaClass && uniqueId == newItem.uniqueId

    open fun areContentsTheSame(newItem: Cell<*>): Boolean = data == newItem.data

    /**
     * The payload passed to the partial bind when the contents changed; null for a full bind.
     */
    open fun getChangePayload(newItem: Cell<*>): Any? = null
}
