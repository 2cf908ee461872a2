/*
 * Sealed navigation commands: To an action id with optional Bundle arguments, or Back.
 */
package com.galvimex.coreui.navigation

import android.os.Bundle

sealed class NavigationCommand {
    data class To(
        val actionId: Int,
        val args: Bundle? = null
    ) : NavigationCommand()
    object Back : NavigationCommand()
}
