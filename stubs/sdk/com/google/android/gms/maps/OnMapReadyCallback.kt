// Stand-in for the Google Maps SDK (play-services-maps): called once the map can be used.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
