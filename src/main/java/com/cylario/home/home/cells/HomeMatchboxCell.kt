/*
 * Binds a matchbox list row by handing the cell's current position and its refresh, item-click and
 * page-change callbacks to the row's matchBoxContainer view on every bind. The view gets wrappers
 * rather than the functions themselves, so callers can set the listener fields before or after
 * binding.
 */
package com.cylario.home.home.cells

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.home.R
import com.cylario.home.databinding.HomeMatchboxListItemBinding
import com.cylario.home.home.models.HomeMatchBoxUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class HomeMatchboxCell(data: HomeMatchBoxUi) : Cell<HomeMatchBoxUi>(
    "${R.layout.home_matchbox_list_item}",
    data,
    R.layout.home_matchbox_list_item
) {

    var currentPosition: Int? = null
    var refreshListener : () -> Unit = { }
    var itemClickListener: (MatchItem) -> Unit = { }
    var pageChangeListener : (Int) -> Unit = {}

    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)

        val binding = holder.bindings as HomeMatchboxListItemBinding
        binding.matchBoxContainer.currentPosition = currentPosition
        // Each wrapper reads the cell's field only when it fires, so a listener reassigned after
        // onBind is still the one that gets called.
        binding.matchBoxContainer.itemClickListener = { itemClickListener.invoke(it) }
        binding.matchBoxContainer.pageChangeListener = { pageChangeListener.invoke(it) }
        binding.matchBoxContainer.itemClickListener = { itemClickListener.invoke(it) }
        binding.matchBoxContainer.refreshListener = { refreshListener.invoke() }
    }
}
