/*
 * Adapts a list of Cell models to RecyclerView views, letting each cell supply its own layout,
 * view holder, binding, click handling and lifecycle hooks. A cell's layoutId is its view type.
 * getItemViewType records a cell for each type, and onCreateViewHolder then asks that cell to
 * build the holder. Binding stores the cell on the item view, so the attach, detach and recycle
 * callbacks can pass the holder back to it.
 */
package com.galvimex.components.adapter.recycler

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.galvimex.components.adapter.BR
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.components.adapter.recycler.utils.getCompositeAdapterItem
import com.galvimex.components.adapter.recycler.utils.setCompositeAdapterItem

/**
 * Adapter to adapt Cell models to relative views
 *
 * @param <DATA> cell which provide the view
 */
@Suppress("DEPRECATION")
abstract class BaseCompositeAdapter<DATA : Cell<*>>(
    private val useCellClickListener: Boolean,
    config: AsyncDifferConfig<DATA>
) : BaseBindingAdapter<DATA>(config) {

    @Deprecated(
        message = "Use onClickListener in Cell instead",
        replaceWith = ReplaceWith("Cell.onClickListener")
    )
    override var itemClickListener: (ClickItem<DATA>) -> Unit
        get() = super.itemClickListener
        set(value) {
            super.itemClickListener = value
        }

    @Deprecated(
        message = "Use onClickListener in Cell instead",
        replaceWith = ReplaceWith("Cell.onClickListener")
    )
    override val hasInnerClickListener: Boolean = true

    /**
     * Holds the last cell seen for each view type. If two cells share a layoutId, the later one
     * replaces the earlier and creates the holders for that layout.
     */
    private val typeInstances = SparseArray<DATA>()

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private lateinit var inflater: LayoutInflater

    override fun getItemViewType(position: Int): Int {
        val item: Cell<*> = getItem(position)
        val viewType = item.layoutId
        @Suppress("UNCHECKED_CAST")
        typeInstances.put(viewType, item as DATA)
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        // getLayoutResId returns the view type unchanged, so a cell whose layoutId is L is
        // inflated with L.
        return typeInstances[viewType].onCreateViewHolder(inflater, parent, getLayoutResId(viewType))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) as DATA
        // The cell gets the first chance at a payload bind. The inherited full bind runs only when
        // the cell's onBind returns false.
        if (!item.onBind(holder, position, payloads)) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBind(holder: BindableViewHolder, position: Int) {
        val item: DATA = getItem(position)
        val bindings = holder.bindings
        bindings.setVariable(BR.item, item.data)
        item.onBind(holder, position)
        // Must run on every bind, because the lifecycle callbacks below read the cell back from
        // the item view, not from the list.
        storeCellInHolder(holder, position)
    }

    override fun onBindClickListener(holder: BindableViewHolder, position: Int) {
        super.onBindClickListener(holder, position)
        if(useCellClickListener) {
            // With cell clicks enabled, a row is clickable only if its cell sets onClickListener.
            holder.bindings.root.isClickable = getItem(position).onClickListener != null
        }
    }

    override fun onItemClicked(click: ClickItem<DATA>) {
        if(useCellClickListener) {
            click.item.adapterClickListener(click.context, click.holder, click.position)
        } else {
            super.onItemClicked(click)
        }
    }

    protected open fun storeCellInHolder(holder: BindableViewHolder, position: Int) {
        holder.itemView.setCompositeAdapterItem(getItem(position))
    }

    /**
     * Uses the cell stored at the last bind, so the callback matches what the view shows even if
     * the list has changed since.
     */
    override fun onViewAttachedToWindow(holder: BindableViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.getCompositeAdapterItem<DATA>()).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindableViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemView.getCompositeAdapterItem<DATA>()).onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindableViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.getCompositeAdapterItem<DATA>()).onViewRecycled(holder)
    }

    override fun getLayoutResId(viewType: Int) = viewType
}
