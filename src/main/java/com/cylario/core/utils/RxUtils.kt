package com.cylario.core.utils

import io.reactivex.plugins.RxJavaPlugins

object RxUtils {

    fun initErrorHandler() {
        // Replaces the global handler, so undelivered errors neither crash the app nor get logged.
        RxJavaPlugins.setErrorHandler {
            // Swallow every undelivered Rx error.
        }
    }
}
