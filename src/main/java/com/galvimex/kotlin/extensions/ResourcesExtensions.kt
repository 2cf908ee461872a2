package com.galvimex.kotlin.extensions

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Switches these resources to the given locale in place.
 */
@Suppress("DEPRECATION")
fun Resources.wrapLocale(locale: Locale): Resources {
    val configuration = Configuration(configuration)
    configuration.setLocale(locale)
    updateConfiguration(configuration, displayMetrics)
    return this
}
