package com.cylario.settings.settings.cell

import com.cylario.settings.R
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * The language row: its title and, below it, the language the app is in.
 */
class SettingsLanguageItemCell(
    item: SettingsItemUI,
    clickListener: (ClickItem<*>) -> Unit
) : Cell<SettingsItemUI>(item.type.name, item, R.layout.settings_language_list_item, clickListener)
