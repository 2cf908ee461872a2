/*
 * Binds a row of three news items and reports a tap on any of them as that slot's NewsEntity. A
 * single shared View.OnClickListener serves all three views and picks the entity by the clicked
 * view's id.
 */
package com.cylario.home.home.cells

import android.view.View
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.home.R
import com.cylario.home.databinding.HomeTripleNewsListItemBinding
import com.cylario.home.home.models.TripleNewsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class TripleNewsCell(data: TripleNewsUI) : Cell<TripleNewsUI>(
    "${data.first.id}${data.second.id}${data.third.id}",
    data,
    R.layout.home_triple_news_list_item
) {

    var clickListener: (NewsEntity) -> Unit = { }

    private val viewClickListener = View.OnClickListener {
        // A view whose id is not first, second or third falls through this when and triggers no
        // callback.
        when (it.id) {
            R.id.first -> clickListener(data.first.entity)
            R.id.second -> clickListener(data.second.entity)
            R.id.third -> clickListener(data.third.entity)
        }
    }

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)

        val binding = holder.bindings as HomeTripleNewsListItemBinding
        binding.first.setOnClickListener(viewClickListener)
        binding.second.setOnClickListener(viewClickListener)
        binding.third.setOnClickListener(viewClickListener)
    }
}
