/*
 * Navigates without throwing: any Exception from navigate is logged under the NavController tag,
 * and the navigation does not happen.
 */
package com.galvimex.coreui.utils.extensions

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController

private const val TAG = "NavController"

fun NavController.safeNavigate(resId: Int, bundle: Bundle? = null) {
    try {
        navigate(resId, bundle)
    } catch (ex: Exception) {
        Log.e(TAG, ex.message.toString())
    }
}
