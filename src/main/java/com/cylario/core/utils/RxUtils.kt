package com.cylario.core.utils

import io.reactivex.plugins.RxJavaPlugins

object RxUtils {

    fun initErrorHandler() {
        // Replaces the global handler, so undelivered errors do not crash the app but are still printed.
        RxJavaPlugins.setErrorHandler {
            // Print every undelivered Rx error without rethrowing it.
            it.printStackTrace()
        }
    }
}
