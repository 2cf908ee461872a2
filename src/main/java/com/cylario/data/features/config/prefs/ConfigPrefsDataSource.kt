package com.cylario.data.features.config.prefs

import android.content.SharedPreferences

import com.cylario.data.features.config.models.ConfigModel
import com.google.gson.Gson

class ConfigPrefsDataSource(
    private val prefs: SharedPreferences,
    private val gson: Gson
) {
    private companion object {
        @Deprecated("")
        private const val PREF_CONFIG = "netco_config"

        @Deprecated("")
        private const val PREF_EXACT_TIME_DIFF = "exact_time_diff"
    }

    /**
     * Loaded lazily. The first read parses the stored JSON, and later reads reuse the cached
     * object.
     */
    var config: ConfigModel? = null
        /**
         * Returns the config held in memory; if none is held yet, loads it from
         * Shared Preferences.
         */
        get() {
            if (field == null) {
                val rawConfig = prefs.getString(PREF_CONFIG, null)
                // Gson returns null for a null string. With nothing stored, the field stays null
                // and is read again next time.
                field = gson.fromJson(rawConfig, ConfigModel::class.java)
            }
            return field
        }
        /**
         * Store config in Shared Preferences and in Java memory
         */
        set(value) {
            field = value
            // apply() writes in the background. The field is set first, so reads see the new value
            // at once.
            prefs.edit().putString(PREF_CONFIG, gson.toJson(value)).apply()
        }

    var timeDiff: Long = 0L
        /**
         * Read TimeDifference from Shared Preferences, defaulting to 0.
         */
        get() = prefs.getLong(PREF_EXACT_TIME_DIFF, 0L)
        /**
         * Store TimeDifference in Shared Preferences and in Java memory
         */
        set(value) {
            field = value
            prefs.edit().putLong(PREF_EXACT_TIME_DIFF, value).apply()
        }

}
