// Stand-in for com.urbanairship.UAirship of the Urban Airship SDK (urbanairship-core), which no
// registry serves here: only the members the app calls. Push delivery is not simulated.
package com.urbanairship

import android.util.Log
import com.urbanairship.channel.AirshipChannel

class UAirship private constructor() {

    val channel: AirshipChannel = AirshipChannel()

    companion object {
        private val instance = UAirship()
        private var flying = false

        @JvmStatic
        fun shared(): UAirship = instance

        @JvmStatic
        fun isFlying(): Boolean = flying

        @JvmStatic
        fun isTakingOff(): Boolean = false

        internal fun takeOff() {
            flying = true
            Log.i("UALib", "Airship taken off, channel ${instance.channel.id}")
        }
    }
}
