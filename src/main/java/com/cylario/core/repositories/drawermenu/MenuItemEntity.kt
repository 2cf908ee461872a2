/*
 * One drawer menu node with an optional localized url and title. subItems nests child nodes and is
 * null by default.
 */
package com.cylario.core.repositories.drawermenu

import com.cylario.core.repositories.config.LocalizedString

data class MenuItemEntity(
    val id: String,
    val type: MenuType,
    val isExpaned: Boolean,
    val url: LocalizedString?,
    val title: LocalizedString?,
    val subItems: List<MenuItemEntity>? = null
)
