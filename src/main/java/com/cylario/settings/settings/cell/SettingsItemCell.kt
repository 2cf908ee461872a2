package com.cylario.settings.settings.cell

import com.cylario.settings.R
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * A row of the settings list showing its title; a tap goes to the listener with the row's item.
 */
class SettingsItemCell(
    item: SettingsItemUI,
    clickListener: (ClickItem<*>) -> Unit
) : Cell<SettingsItemUI>(item.type.name, item, R.layout.settings_item_list_item, clickListener)
