/*
 * Builds each pager page by inflating getLayoutId(position) through data binding, binding
 * getItem(position) to the item variable and adding the root to the container; the root view is
 * the page key. Setting data calls notifyDataSetChanged, and POSITION_NONE from getItemPosition
 * makes the pager destroy and reinflate every page then. Page clicks reach the listener only when
 * getHasInnerClickListener is true at instantiation.
 */
package com.galvimex.components.adapter.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.galvimex.components.adapter.BR
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A pager adapter whose pages are data-binding layouts with an `item` variable.
 */
abstract class BaseViewPagerBindingAdapter<T> : PagerAdapter() {

    /**
     * Setting the data redraws the pager.
     */
    var data: List<T>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var itemClickListener: (ClickItem<T>) -> Unit = {}

    fun setItemClickListener(listener: (ClickItem<T>) -> Unit) {
        itemClickListener = listener
    }

    /**
     * When true a click on a page is reported to the item click listener.
     */
    open fun getHasInnerClickListener(): Boolean = false

    abstract fun getLayoutId(position: Int): Int

    /**
     * requireNotNull throws IllegalArgumentException while data is null; getCount is 0 then.
     */
    fun getItem(position: Int): T = requireNotNull(data)[position]

    open fun bindItem(bindings: ViewDataBinding, position: Int) {
        bindings.setVariable(BR.item, getItem(position))
        // Running the bindings now gives the page its data before the pager measures it.
        bindings.executePendingBindings()
    }

    override fun getCount(): Int = data?.size ?: 0

    /**
     * Every page counts as changed, so a data change rebuilds all pages instead of keeping stale
     * views.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bindings = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context), getLayoutId(position), container, false)
        bindItem(bindings, position)
        if (getHasInnerClickListener()) {
            val holder = BindableViewHolder(bindings)
            bindings.root.setOnClickListener {
                // The position captured at instantiation stays right because any data change
                // rebuilds the pages.
                itemClickListener(ClickItem(it.context, holder, position, getItem(position)))
            }
        }
        // The inflate call did not attach the root, so it is added to the container here.
        container.addView(bindings.root)
        return bindings.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Holds because instantiateItem returns the root view itself as the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
