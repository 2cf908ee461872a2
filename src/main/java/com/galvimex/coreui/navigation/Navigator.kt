package com.galvimex.coreui.navigation

import androidx.lifecycle.LiveData

/**
 * The source of a screen's navigation commands; BaseFragment carries them out on its
 * NavController.
 */
interface Navigator {
    val navigationCommand: LiveData<NavigationCommand>?

    fun navigate(command: NavigationCommand)
}
