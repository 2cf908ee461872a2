package com.galvimex.coreui.fragments

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.views2.content.BaseRecyclerContentView
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.views.RecyclerContentView

/**
 * Base class for fragments which contains list of items (or only one item)
 */
abstract class BaseTypedRecyclerFragment<T : Cell<*>> : BaseContentFragment<List<T>>() {

    /**
     * The cast relies on the container holding the RecyclerContentView built in createContentView.
     */
    public override val contentView: BaseRecyclerContentView
        get() = super.contentView as BaseRecyclerContentView

    /**
     * One adapter lives as long as the fragment and is attached to each new recycler view.
     */
    protected open val adapter: CompositeAdapter = CompositeAdapter(true)

    override fun createContentView(context: Context): BaseRecyclerContentView {
        val contentView = RecyclerContentView(context)
        initRecycler(contentView)
        return contentView
    }

    override fun onDataChanged(data: List<T>) {
        adapter.submitList(data)
    }

    /**
     * Method to call, if you need to initialize recycler's adapter
     * Default implementation provides initialization of adapter, layout manager and update of swipe-refresh view
     * @see isSwipeRefreshEnabled
     */
    protected open fun initRecycler(contentView: IRecyclerContentView) {
        contentView.contentRecyclerView.run {
            // The fragment's adapter is qualified explicitly because the recycler's own adapter
            // property shadows it here.
            adapter = this@BaseTypedRecyclerFragment.adapter
            layoutManager = LinearLayoutManager(this@BaseTypedRecyclerFragment.context)
        }
        // If the refresh layout is absent, the option has no effect.
        contentView.contentRefreshLayout?.isEnabled = isSwipeRefreshEnabled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // untie adapter from recycler view to prevent memory leak
        contentView.contentRecyclerView.adapter = null
    }

    /**
     * Option for implementor to enable/disable swipe-refresh view
     */
    open fun isSwipeRefreshEnabled(): Boolean = true
}
