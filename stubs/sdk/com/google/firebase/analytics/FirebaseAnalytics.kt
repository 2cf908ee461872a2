// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The served SDK starts
// under Robolectric but, without the google-services configuration of a real Firebase project and
// without Play services, it disables measurement and collects nothing. This stand-in keeps the
// events logged since the process started, and writes each to the log (tag FA).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * A logged event: its name and a copy of its parameters.
     */
    data class Event(val name: String, val params: Bundle?)

    private val logged = mutableListOf<Event>()

    /**
     * The events logged so far, oldest first.
     */
    val events: List<Event>
        get() = synchronized(logged) { logged.toList() }

    fun logEvent(name: String, params: Bundle?) {
        synchronized(logged) { logged += Event(name, params?.let { Bundle(it) }) }
        Log.i("FA", "Logging event: $name, params: $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): FirebaseAnalytics = instance
    }
}
