/*
 * Small helpers on an activity's window: set the status bar color, switch immersive system UI
 * flags on the decor view, and hide the soft keyboard using the content view's window token.
 */
package com.galvimex.coreui.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt

fun Activity.setStatusbarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

fun Activity.setImmersiveMode(immersive: Boolean) {
    val decorView = window.decorView
    // Both branches start from the current flags, so other bits survive; true sets the four hide
    // and immersive flags, false clears just those four.
    decorView.systemUiVisibility = if (immersive) {
        decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        decorView.systemUiVisibility and
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and
            View.SYSTEM_UI_FLAG_FULLSCREEN.inv() and
            View.SYSTEM_UI_FLAG_IMMERSIVE.inv() and
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
    }
}

fun Activity.hideKeyboard() {
    this.findViewById<View>(android.R.id.content)?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}
