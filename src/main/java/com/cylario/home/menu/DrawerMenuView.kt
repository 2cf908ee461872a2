/*
 * Drawer panel that shows menu UI items in a RecyclerView, each item wrapped in an adapter cell.
 * Assigning items rebuilds the whole cell list and hands it to the adapter. Expanded parents are
 * flattened so their sub-items sit directly beneath them. Clicks on any cell reach
 * itemClickListener as the clicked item's menuId.
 */
package com.cylario.home.menu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylario.home.R
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.kotlin.extensions.getColorInt
import androidx.recyclerview.widget.RecyclerView

class DrawerMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var items: List<MenuItemUI>? = null
        set(value) {
            field = value
            val data = mutableListOf<Cell<*>>()
            value?.forEach { item ->
                when (item) {
                    is MenuItemUI.MenuHeaderItemUi -> data.add(MenuHeaderCell(item, clickListener))
                    is MenuItemUI.MenuSimpleItemUI -> {
                        data.add(MenuItemCell(item, clickListener))
                    }
                    is MenuItemUI.MenuParentItemUI -> {
                        data.add(MenuParentItemCell(item, clickListener))
                        // Collapsed parents add only their own cell, so showing or hiding children
                        // means assigning a new list with isExpanded changed.
                        if (item.isExpanded) {
                            val subItemCells = item.subItems
                                .map { MenuSubItemCell(it, clickListener) }
                            data.addAll(subItemCells)
                        }
                    }
                    else -> Unit
                }
            }
            adapter.submitList(data)
        }

    private val adapter = CompositeAdapter(true)
    /**
     * The cast holds because every cell built in items wraps a MenuItemUI.
     */
    private val clickListener: (ClickItem<*>) -> Unit = {
        itemClickListener((it.item as MenuItemUI).menuId)
    }

    /**
     * Receives the clicked item's menuId; by default clicks are ignored.
     */
    var itemClickListener: (String) -> Unit = {}

    init {
        inflate(context, R.layout.view_drawer, this)
        setBackgroundColor(context.getColorInt(R.color.app_white_90))
        val menuRecycler = findViewById<RecyclerView>(R.id.menuRecycler)
        menuRecycler.layoutManager = LinearLayoutManager(context)
        menuRecycler.adapter = adapter
        // Before the first draw, the width is set to 70% of the screen width, e.g. 756 px on a
        // 1080 px-wide display.
        doOnPreDraw {
            layoutParams = layoutParams?.apply {
                width = (resources.displayMetrics.widthPixels * 0.7f).toInt()
            }
        }
    }
}
