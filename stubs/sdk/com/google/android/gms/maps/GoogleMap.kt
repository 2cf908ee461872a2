// Stand-in for the Google Maps SDK (play-services-maps): the map of a MapView; a camera move shows
// its position on the view's placeholder.
package com.google.android.gms.maps

class GoogleMap internal constructor(private val view: MapView) {

    var cameraPosition: CameraUpdate? = null
        private set

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update
        view.showPosition(update)
    }
}
