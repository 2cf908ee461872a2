package com.galvimex.coreui.fragments

import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.settings.SettingsRepository
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class SignOnWebViewFragment : WebViewFragment() {
    /**
     * get() resolves the repository while the fragment is being constructed, whereas inject()
     * below defers lookup until first use.
     */
    private val profileRepository: ProfileRepository = get()

    private val settingsRepository: SettingsRepository by inject()

    override fun getLoadUrl(): String? {
        // The argument holds the URL per language; pick the current one and let the profile format it
        return profileRepository.formatUrl(
                (arguments!!.getSerializable(URL) as LocalizedString)
                        .getValue(settingsRepository.currentLanguage))
    }

    companion object {
        /**
         * Must match the key SignOnWebViewFragmentArgs writes. A fragment created without
         * arguments fails in getLoadUrl through arguments!!.
         */
        private const val URL = "url_value"
    }
}
