// Stand-in for the Google Maps SDK (play-services-maps): nothing to initialise without the Google
// Play services app; answers success (0, ConnectionResult.SUCCESS).
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}
