/*
 * Two values, OPEN and CLOSE, for a drawer menu action.
 */
package com.cylario.core.repositories.drawermenu

enum class DrawerMenuAction {
    OPEN, CLOSE
}
