/*
 * Converts menu entities into drawer UI items. An entity that keeps at least one sub-item becomes
 * an expandable parent carrying its mapped children. Any other entity becomes a simple item with a
 * navigation direction. Titles come from the entity's title in the current settings language, or
 * from menuNameMapper otherwise. Sub-items pass their parent's id to the navigation mapper, and
 * every item starts unselected.
 */
package com.cylario.home.menu

import com.cylario.core.repositories.drawermenu.MenuItemEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.home.menu.navigation.NavigationMapper

class DrawerMenuMapper(
    private val navigationMapper: NavigationMapper,
    private val menuNameMapper: MenuNameMapper,
    private val settingsRepository: SettingsRepository
) {

    fun map(from: List<MenuItemEntity>): List<MenuItemUI> {
        return from.mapNotNull { mapItem(it) }
    }

    private fun mapItem(menuEntityItem: MenuItemEntity): MenuItemUI? {
        val subItems: List<MenuItemUI.MenuSubItemUI>? = menuEntityItem.subItems?.mapNotNull {
            mapSubItem(it, menuEntityItem.id)
        }

        // menuNameMapper supplies the text when the entity has no title or the lookup yields null.
        val text = menuEntityItem.title?.getValue(settingsRepository.currentLanguage)
            ?: menuNameMapper.mapFrom(menuEntityItem)
        return when {
            // A null or empty sub-item list gives a simple item, so a parent with zero children
            // still navigates and never appears as expandable.
            subItems.isNullOrEmpty() -> MenuItemUI.MenuSimpleItemUI(
                menuId = menuEntityItem.id,
                title = text,
                isSelected = false,
                menuDirection = navigationMapper.mapFromMenuItem(menuEntityItem, null)
            )
            else -> MenuItemUI.MenuParentItemUI(
                menuId = menuEntityItem.id,
                title = text,
                subItems = subItems,
                isExpanded = menuEntityItem.isExpaned
            )
        }
    }

    private fun mapSubItem(
        menuEntityItem: MenuItemEntity,
        parentItemId: String
    ): MenuItemUI.MenuSubItemUI {
        val text = menuEntityItem.title?.getValue(settingsRepository.currentLanguage)
            ?: menuNameMapper.mapFrom(menuEntityItem)
        return MenuItemUI.MenuSubItemUI(
            menuId = menuEntityItem.id,
            title = text,
            isSelected = false,
            parentItemId = parentItemId,
            menuDirection = navigationMapper.mapFromMenuItem(menuEntityItem, parentItemId)
        )
    }
}
