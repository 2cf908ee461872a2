// Stand-in for the Google Maps SDK (play-services-maps): a camera move, to a position and zoom.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)
