/*
 * Turns raw sensor angles into PORTRAIT or LANDSCAPE and calls orientationListener only when that
 * mapped value changes. Readings that map to UNKNOWN are dropped, so the last known orientation
 * stays current.
 */
package com.cylario.media.video.playlist.util

import android.content.Context
import android.view.OrientationEventListener

class VideoOrientationListener(context: Context): OrientationEventListener(context) {

    companion object {
        const val THRESHOLD = 15
    }

    var orientationListener: ((Orientation) -> Unit)? = null

    var currentOrientation: Orientation = Orientation.UNKNOWN
        set(value) {
            // Ignoring UNKNOWN and repeated values means the callback fires once per real change.
            if (value != Orientation.UNKNOWN && field != value) {
                field = value
                orientationListener?.invoke(value)
            }
        }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        currentOrientation = getOrientation(orientation)
    }

    private fun getOrientation(orientation: Int): Orientation {
        // Angles below 15 or above 345 are portrait, and 76–104 or 256–284 are landscape. For
        // example, 90 gives LANDSCAPE, 10 gives PORTRAIT, and 45 or 180 gives UNKNOWN.
        return when {
            (orientation >= THRESHOLD && orientation <= 360 - THRESHOLD) -> when {
                (orientation < 90 + THRESHOLD && orientation > 90 - THRESHOLD) -> Orientation.LANDSCAPE
                (orientation < 270 + THRESHOLD && orientation > 270 - THRESHOLD) -> Orientation.LANDSCAPE
                else -> Orientation.UNKNOWN
            }
            else -> Orientation.PORTRAIT
        }
    }
}
