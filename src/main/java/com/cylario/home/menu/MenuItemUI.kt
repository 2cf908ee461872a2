/*
 * Models menu rows as a sealed set of immutable items keyed by menuId: a header with click
 * callbacks, simple and sub items carrying a MenuDirection, and expandable parents holding sub
 * items.
 */
package com.cylario.home.menu

import com.galvimex.coreui.navigation.MenuDirection

sealed class MenuItemUI {

    abstract val menuId: String
    abstract val title: String

    data class MenuHeaderItemUi(
        override val title: String,
        val subTitle: String
    ) : MenuItemUI() {

        /**
         * Every header shares the fixed HEADER_ID, so menuId cannot tell two headers apart.
         */
        override val menuId: String = HEADER_ID

        /**
         * Body properties are ignored by equals, hashCode and copy, so a copied header starts with
         * no-op listeners and must be wired again.
         */
        var profileClickListener: () -> Unit = {}
            set

        var ticketsClickListener: () -> Unit = {}
            set

        var shopClickListener: () -> Unit = {}
            set

        fun onTicketsClick(): Unit = ticketsClickListener.invoke()

        fun onShopClick(): Unit = shopClickListener.invoke()

        fun onProfileClick(): Unit = profileClickListener.invoke()
    }

    data class MenuSimpleItemUI(
        override val menuId: String,
        override val title: String,
        val isSelected: Boolean,
        val menuDirection: MenuDirection
    ) : MenuItemUI()

    data class MenuParentItemUI(
        override val menuId: String,
        override val title: String,
        val isExpanded: Boolean,
        val subItems: List<MenuSubItemUI>
    ) : MenuItemUI()

    data class MenuSubItemUI(
        override val menuId: String,
        override val title: String,
        val isSelected: Boolean,
        val parentItemId: String,
        val menuDirection: MenuDirection
    ) : MenuItemUI()

    companion object {
        const val HEADER_ID: String = "HEADER"
    }
}
