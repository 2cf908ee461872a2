package com.galvimex.components.adapter.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.components.adapter.BR
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A list adapter whose rows are data-binding layouts with an `item` variable. Lists are diffed
 * off the main thread by [config].
 */
abstract class BaseBindingAdapter<DATA>(config: AsyncDifferConfig<DATA>) :
    ListAdapter<DATA, BindableViewHolder>(config) {

    open var itemClickListener: (ClickItem<DATA>) -> Unit = {}

    /**
     * When true the adapter listens to clicks on each row's root and reports them to
     * [onItemClicked].
     */
    open val hasInnerClickListener: Boolean = false

    abstract fun getLayoutResId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
        BindableViewHolder.create(LayoutInflater.from(parent.context), getLayoutResId(viewType), parent)

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        onBind(holder, position)
        onBindClickListener(holder, position)
    }

    open fun onBind(holder: BindableViewHolder, position: Int) {
        holder.bindings.setVariable(BR.item, getItem(position))
        holder.bindings.executePendingBindings()
    }

    open fun onBindClickListener(holder: BindableViewHolder, position: Int) {
        if (hasInnerClickListener) {
            holder.bindings.root.setOnClickListener {
                // The position is read at click time: the holder may have moved since it was bound.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(ClickItem(it.context, holder, clickedPosition, getItem(clickedPosition)))
                }
            }
        }
    }

    open fun onItemClicked(click: ClickItem<DATA>) {
        itemClickListener(click)
    }

    public override fun getItem(position: Int): DATA = super.getItem(position)
}
