/*
 * Logs errors and debug messages tagged with the receiver's simple class name.
 */
package com.cylario.core.utils

import android.util.Log

inline fun Any.logE(message: String, cause: Throwable? = null) {
    Log.e(javaClass.simpleName, message, cause)
}

inline fun Any.logD(message: String) {
    Log.d(javaClass.simpleName, message)
}
