/*
 * Picks a string resource by the item's MenuType and resolves it through ResourceProvider. WEB and
 * UNKNOWN have no resource, so for them the item's own id is the title.
 */
package com.cylario.home.menu

import com.cylario.core.repositories.drawermenu.MenuItemEntity
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.core.utils.ResourceProvider
import com.cylario.home.R

/**
 * The title of a menu item the config gives no title for: the name of its kind of section.
 */
class MenuNameMapper(private val resourceProvider: ResourceProvider) {

    /**
     * The when is an expression with no else, so it must cover every MenuType; adding a MenuType
     * value stops this compiling until the new value gets a branch.
     */
    fun mapFrom(menuItemEntity: MenuItemEntity): String {
        val title = when (menuItemEntity.type) {
            MenuType.HOME -> R.string.home_menu_home
            MenuType.NEWS -> R.string.home_menu_news
            MenuType.VIDEOS -> R.string.home_menu_videos
            MenuType.GALLERY -> R.string.home_menu_gallery
            MenuType.SOCIAL -> R.string.home_menu_social
            MenuType.TEAM -> R.string.home_menu_team
            MenuType.CALENDAR_RESULTS -> R.string.home_menu_calendar_results
            MenuType.STANDINGS -> R.string.home_menu_standings
            MenuType.SQUAD -> R.string.home_menu_squad
            MenuType.STATS -> R.string.home_menu_stats
            MenuType.STADIUM -> R.string.home_menu_stadium
            MenuType.SETTINGS -> R.string.home_menu_settings
            // This return leaves the function at once, so title stays an Int and the lookup below
            // is skipped; e.g. a WEB item with id "shop" yields "shop".
            MenuType.WEB, MenuType.UNKNOWN -> return menuItemEntity.id
        }
        return resourceProvider.getString(title)
    }
}
