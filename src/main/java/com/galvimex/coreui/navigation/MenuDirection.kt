/*
 * Pairs a navigation graph id with optional Bundle arguments, null by default.
 */
package com.galvimex.coreui.navigation

import android.os.Bundle

class MenuDirection(val graphId: Int, val args: Bundle? = null)
