// Stand-in for com.urbanairship.Autopilot of the Urban Airship SDK (urbanairship-core), which no
// registry serves here: only the member the app calls.
package com.urbanairship

import android.app.Application

object Autopilot {

    @JvmStatic
    fun automaticTakeOff(application: Application) = UAirship.takeOff()
}
