/*
 * Data-binding adapter that turns a view half a turn over 400 ms whenever the bound flag changes.
 */
package com.cylario.home.menu

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("animatedVerticalRotation")
fun animatedVerticalRotation(view: View, isRotated: Boolean) {
    view.animate().cancel()

    // Each branch first snaps to the opposite angle, so every change plays a full half turn.
    if (!isRotated) {
        view.rotation = 180f
        view.animate()
            .setDuration(400L)
            .rotation(0f)
            .start()
    } else {
        view.rotation = 0f
        view.animate()
            .setDuration(400L)
            .rotation(180f)
            .start()
    }
}
