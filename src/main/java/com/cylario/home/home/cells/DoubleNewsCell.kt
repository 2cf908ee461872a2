/*
 * Binds a row that shows two news items side by side and reports which one was tapped. The row key
 * is derived from both items' ids. A single view listener sends a tap on either view to the
 * assignable clickListener, passing that item's entity.
 */
package com.cylario.home.home.cells

import android.view.View
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.home.R
import com.cylario.home.databinding.HomeDoubleNewsListItemBinding
import com.cylario.home.home.models.DoubleNewsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class DoubleNewsCell(data: DoubleNewsUI) : Cell<DoubleNewsUI>(data.first.id + data.second.id, data, R.layout.home_double_news_list_item) {

    /**
     * Defaults to a no-op, so a tap before anything is assigned does nothing.
     */
    var clickListener: (NewsEntity) -> Unit = {}
        set(value) {
            field = value
        }

    private val viewClickListener = View.OnClickListener {
        // Routes by the tapped view's id; a view other than first or second produces no callback.
        when (it.id) {
            R.id.first -> clickListener.invoke(data.first.entity)
            R.id.second -> clickListener.invoke(data.second.entity)
        }
    }

    /**
     * The listener looks up clickListener when the tap happens, so assigning it after binding
     * still takes effect.
     */
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as HomeDoubleNewsListItemBinding).apply {
            first.setOnClickListener(viewClickListener)
            second.setOnClickListener(viewClickListener)
        }
    }
}
