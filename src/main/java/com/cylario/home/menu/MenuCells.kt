package com.cylario.home.menu

import com.cylario.home.R
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem

/**
 * The drawer's cells: the header, simple items, accordion parents and their sub-items. A tap hands the
 * item to the drawer view, which reads its menu id.
 */
class MenuHeaderCell(item: MenuItemUI.MenuHeaderItemUi, clickListener: (ClickItem<*>) -> Unit) :
    Cell<MenuItemUI>(item.menuId, item, R.layout.drawer_header_list_item, clickListener)

class MenuItemCell(item: MenuItemUI.MenuSimpleItemUI, clickListener: (ClickItem<*>) -> Unit) :
    Cell<MenuItemUI>(item.menuId, item, R.layout.list_item_menu_simple, clickListener)

class MenuParentItemCell(item: MenuItemUI.MenuParentItemUI, clickListener: (ClickItem<*>) -> Unit) :
    Cell<MenuItemUI>(item.menuId, item, R.layout.list_item_menu_parent, clickListener)

class MenuSubItemCell(item: MenuItemUI.MenuSubItemUI, clickListener: (ClickItem<*>) -> Unit) :
    Cell<MenuItemUI>(item.menuId, item, R.layout.list_item_menu_subitem, clickListener)
