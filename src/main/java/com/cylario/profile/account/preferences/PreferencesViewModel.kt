/*
 * Turns consent changes and policy-link clicks from the preferences screen into account updates
 * and web navigation. It reads and writes the user only through the AccountViewModel passed in, so
 * its user LiveData is the same stream that object holds. Its services come lazily from Koin.
 */
package com.cylario.profile.account.preferences

import androidx.lifecycle.LiveData
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.profile.models.ProfileUpdateEntity
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.WebUtils
import com.cylario.profile.R
import com.cylario.profile.account.AccountViewModel
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.navigation.NavigationCommand
import com.galvimex.coreui.viewmodel.BaseViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class PreferencesViewModel(private val accountViewModel: AccountViewModel) : BaseViewModel(), KoinComponent {

    private val settingsRepository: SettingsRepository by inject()
    private val configProvider: ConfigProvider by inject()
    private val webUtils: WebUtils by inject()

    /**
     * Fetched from configProvider on every read, not cached here.
     */
    private val config: ConfigEntity
        get() = configProvider.getConfig()

    /**
     * The account's content data, read-only.
     */
    val user: LiveData<UserEntity> = accountViewModel.baseDataState.contentData

    fun onTermsClick(id: Int, checked: Boolean) {
        // Falls back to an empty string when no user has been loaded yet.
        val contactId = user.value?.contactId.orEmpty()
        // Each branch fills just one consent field plus contactId. For example, R.id.dataTransfer
        // with checked true gives ProfileUpdateEntity(dataTransfer = true, contactId = contactId).
        // An unknown id gives null, and nothing is sent.
        val entity: ProfileUpdateEntity? = when(id) {
            R.id.commonTerms -> ProfileUpdateEntity(commonTerms = checked, contactId = contactId)
            R.id.directMarketing -> ProfileUpdateEntity(directMarketing = checked, contactId = contactId)
            R.id.profiledMarketing -> ProfileUpdateEntity(profiledMarketing = checked, contactId = contactId)
            R.id.dataTransfer -> ProfileUpdateEntity(dataTransfer = checked, contactId = contactId)
            R.id.dataDistribution -> ProfileUpdateEntity(dataDistribution = checked, contactId = contactId)
            R.id.personalDetails -> ProfileUpdateEntity(personalDetails = checked, contactId = contactId)
            else -> null
        }
        entity?.apply { accountViewModel.updateUserInfo(entity) }
    }

    fun onPrivacyPolicyClick() {
        // Opens the privacy page for the current language in a custom tab, outside the app's own
        // navigation.
        webUtils.openCustomTab(config.getPrivacy(settingsRepository.currentLanguage))
    }

    fun onPersonalDetailsPolicyClick() {
        openUrl(config.urls.fondazionePolicy.getValue(settingsRepository.currentLanguage))
    }

    private fun openUrl(url: String) {
        // Hands the URL to an in-app web view destination as its fragment arguments.
        navigate(NavigationCommand.To(
            actionId = R.id.action_loginFragment_to_webview_graph,
            args = WebViewFragmentArgs(url).toBundle()
        ))
    }
}
