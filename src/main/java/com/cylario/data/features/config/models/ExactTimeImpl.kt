package com.cylario.data.features.config.models

import com.cylario.core.repositories.config.ExactTime
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource

/**
 * The device clock corrected by the offset to the server clock that the last config load stored.
 */
class ExactTimeImpl(
    private val configPrefs: ConfigPrefsDataSource
) : ExactTime {

    override fun getTime(): Long = System.currentTimeMillis() + configPrefs.timeDiff
}
