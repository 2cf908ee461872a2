/*
 * Implements ResourceProvider by reading strings and colours from the application wrapped in the
 * locale stored in SettingsRepository. The wrapped context is cached and rebuilt on the next
 * lookup after the stored language changes.
 */
package com.galvimex.coreui.utils

import android.app.Application
import android.content.Context
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.ResourceProvider
import com.galvimex.kotlin.extensions.getColorInt
import com.galvimex.kotlin.extensions.wrapLocale
import java.util.Locale

class ResourceProviderImpl(
    val application: Application,
    val settingsRepository: SettingsRepository
) : ResourceProvider {

    private var context: Context? = null
    private var currentLanguage: String? = null

    // Rebuilds the localized context whenever the app language changes
    private fun getContext(): Context? {
        if (context == null || currentLanguage != settingsRepository.currentLanguage) {
            currentLanguage = settingsRepository.currentLanguage
            context = application.wrapLocale(Locale(settingsRepository.currentLanguage))
        }
        return context
    }

    override fun getString(id: Int): String {
        // Returns an empty string if the wrapped context is null; the colour getter below falls
        // back to 0 in the same way.
        return getContext()?.getString(id) ?: ""
    }

    override fun getString(id: Int, vararg values: Any): String {
        return getContext()?.getString(id, *values) ?: ""
    }

    override fun getColor(id: Int): Int {
        return getContext()?.getColorInt(id) ?: 0
    }
}
