// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The served SDK only
// starts with what the Gradle plugins of a real Firebase project make (google-services values, a
// Crashlytics build id, the merged manifest's component registrars with their matching libraries);
// without them getInstance() throws. This stand-in writes each recorded exception to the log
// (tag FirebaseCrashlytics).
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
