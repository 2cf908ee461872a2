/*
 * Connects the view model's streams to the list. List data feeds the recycler, row clicks are
 * dispatched by row type, and a locale change restarts the app. The language row opens a
 * single-choice dialog whose pick goes back to the view model. The legal rows open web pages whose
 * addresses the config picks for the current language, and the remaining rows hand off to share
 * helpers.
 */
package com.cylario.settings.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.settings.SettingsItemEntity.SettingsItemType
import com.cylario.settings.R
import com.cylario.settings.settings.cell.SettingsItemUI
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.utils.ShareUtils
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate

/**
 * The settings tab: language (the app restarts in the chosen one), feedback by mail, rating and
 * sharing through the store link, and the terms, privacy and cookie pages of the config.
 */
class SettingsDetailFragment : BaseRecyclerFragment() {

    override fun createViewModel() = getFragmentViewModel<SettingsDetailViewModel>()

    override val viewModel get() = super.viewModel as SettingsDetailViewModel

    override fun isSwipeRefreshEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.settingsData.nonNullObserve(this) { onDataChanged(it!!) }
        // The cast expects every clicked cell to carry a SettingsItemUI. A click item of another
        // type would throw ClassCastException.
        viewModel.onClicked.nonNullObserve(this) { onItemClick((it.item as SettingsItemUI).type) }
        viewModel.changeLocale.nonNullObserve(this) {
            // The app starts again from the splash, in the new language.
            findNavController().safeNavigate(R.id.action_settingsFragment_to_splashActivity)
            // finishAffinity ends this activity and those under it in the task with the same
            // affinity. The splash started just above is not ended, so Back does not return to
            // screens in the old language.
            requireActivity().finishAffinity()
        }
    }

    private fun onItemClick(type: SettingsItemType) {
        val language = viewModel.settingsRepository.currentLanguage
        when (type) {
            SettingsItemType.LANGUAGE -> chooseLanguage(language)
            SettingsItemType.FEEDBACK -> ShareUtils.shareFeedback(requireContext(), viewModel.config.supportEmail)
            SettingsItemType.RATE -> ShareUtils.openAppOnGooglePlay(requireContext())
            SettingsItemType.SHARE_APP -> ShareUtils.shareApp(requireActivity())
            // getTearms, getPrivacy and getCookiePolicy all take the language read at the top, so
            // the opened page follows the app's current language.
            SettingsItemType.TERMS -> openPage(viewModel.config.getTearms(language))
            SettingsItemType.POLICY -> openPage(viewModel.config.getPrivacy(language))
            SettingsItemType.COOKIE_POLICY -> openPage(viewModel.config.getCookiePolicy(language))
            SettingsItemType.TUTORIALS -> Unit
        }
    }

    private fun chooseLanguage(current: String) {
        val languages = LANGUAGES.map { it.first }
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(LANGUAGES.map { getString(it.second) }.toTypedArray(), languages.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                // Picking the language already in use only closes the dialog, so no restart
                // happens. For example, index 0 while on "en" calls changeLanguage("it").
                if (languages[which] != current) viewModel.changeLanguage(languages[which])
            }
            .show()
    }

    private fun openPage(url: String) {
        findNavController().safeNavigate(R.id.action_settingsFragment_to_webViewFragment, WebViewFragmentArgs(url).toBundle())
    }

    companion object {
        /**
         * Pairs of language code and label resource. The list order is the dialog order, and the
         * codes are compared with the repository's current language.
         */
        private val LANGUAGES = listOf("it" to R.string.settings_language_italian, "en" to R.string.settings_language_english)

        fun newInstance() = SettingsDetailFragment()
    }
}
