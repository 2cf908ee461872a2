/*
 * Exposes openDrawer to the view and forwards it to a DrawerMenuRepository that Koin injects
 * lazily on first use.
 */
package com.galvimex.coreui.fragments

import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.galvimex.coreui.viewmodel.BaseViewModel
import org.koin.core.inject

class WebViewViewModel : BaseViewModel() {
    private val drawerMenuRepository: DrawerMenuRepository by inject()

    fun openDrawer() {
        drawerMenuRepository.openDrawer()
    }
}
