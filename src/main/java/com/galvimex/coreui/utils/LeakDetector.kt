package com.galvimex.coreui.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Watches objects that should be garbage soon (views and view models being released): an object
 * still reachable [RETAIN_DELAY_MS] after it was handed over, and after a collection, is logged as
 * a probable leak.
 */
class LeakDetector {

    private val handler = Handler(Looper.getMainLooper())

    fun watchObject(watchedObject: Any?) {
        if (watchedObject == null) return
        val reference = WeakReference(watchedObject)
        val name = watchedObject.javaClass.name
        handler.postDelayed({
            Runtime.getRuntime().gc()
            if (reference.get() != null) {
                Log.w(TAG, "$name is still reachable ${RETAIN_DELAY_MS / 1000} s after it was released: probable leak")
            }
        }, RETAIN_DELAY_MS)
    }

    companion object {
        private const val TAG = "LeakDetector"
        private const val RETAIN_DELAY_MS = 5_000L
    }
}
