// Stand-in for the Google Maps SDK (play-services-maps, whose MapView needs the Google Play
// services app, absent here): a position in degrees.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
