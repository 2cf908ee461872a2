/*
 * Shows the user's club card: a no-card screen or a card screen with number, validity and a renew
 * button, driven by UserEntity updates passed to onDataChanged. Buy and renew open a
 * language-specific link from the config in a custom tab. Link opens AddCardDialogFragment. Remove
 * asks for confirmation before calling the view model. The view model is built around the parent
 * fragment's AccountViewModel, so this fragment must be nested inside a parent fragment.
 */
package com.cylario.profile.account.rossonero

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.WebUtils
import com.cylario.profile.R
import com.cylario.profile.account.AccountViewModel
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.views.SimpleContentView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject

class RossoneroFragment : BaseContentFragment<UserEntity>() {

    private val configProvider by inject<ConfigProvider>()
    private val settingsRepository by inject<SettingsRepository>()
    private val profileRepository by inject<ProfileRepository>()
    private val webUtils by inject<WebUtils>()

    override fun onDataChanged(data: UserEntity) {
        // The two screens are complementary: exactly one is visible, depending on whether
        // cardNumber is null or empty.
        requireView().findViewById<LinearLayout>(R.id.noCardScreen).visibility =
            if (data?.cardNumber.isNullOrEmpty()) View.VISIBLE else View.GONE

        requireView().findViewById<ConstraintLayout>(R.id.cardScreen).visibility =
            if (!data?.cardNumber.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (data?.cardNumber.isNullOrEmpty().not()) {
            // Visibility is decided from data, but the text comes from viewModel.userInfo; a null
            // userInfo shows an empty string.
            requireView().findViewById<TextView>(R.id.cardNumber).text =
                viewModel.userInfo?.cardNumber.orEmpty()
        }

        // A missing or zero validity counts as inactive. Otherwise the value is read as epoch
        // milliseconds and formatted in UTC, so 86400000 shows as 02/01/1970.
        if ((viewModel.userInfo?.cardValidity ?: 0L) > 0L) {
            requireView().findViewById<TextView>(R.id.cardValidity).text =
                requireContext().getString(
                    R.string.profile_card_validity,
                    dateFormat.format(Date(viewModel.userInfo?.cardValidity ?: 0L))
                )
        } else {
            requireView().findViewById<TextView>(R.id.cardValidity).text =
                requireContext().getString(R.string.profile_card_inactive)
        }

        // This must stay after the validity block, because it overrides any date written there
        // with the inactive text.
        if (data?.cardInvalid == true) {
            requireView().findViewById<TextView>(R.id.cardValidity).text =
                requireContext().getString(R.string.profile_card_inactive)
        }

        // Renew is offered only when the card is known to be inactive
        requireView().findViewById<TextView>(R.id.renewCard).visibility =
            if (!(data?.isCardActive ?: true)) View.VISIBLE else View.GONE
    }

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.rossonero_fragment)

    /**
     * The cast holds because createViewModel returns a RossoneroViewModel.
     */
    override val viewModel get() = super.viewModel as RossoneroViewModel

    /**
     * This is the shared content layout; the card layout itself comes from createContentView.
     */
    override fun getLayoutId() = R.layout.common_fragment_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.buyCard).setOnClickListener {
            buyCard()
        }
        view.findViewById<View>(R.id.linkCard).setOnClickListener {
            linkCard()
        }
        view.findViewById<View>(R.id.renewCard).setOnClickListener {
            // Renew opens the same purchase page as buy.
            buyCard()
        }
        view.findViewById<View>(R.id.remove).setOnClickListener {
            // Only the positive button removes the card; cancel just dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_card_remove_text)
                .setPositiveButton(R.string.profile_card_remove_approve) { _, _ ->
                    viewModel.removeCard()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun buyCard() {
        // The link is chosen for the current language and passed through formatUrl before it is
        // opened.
        val linkCuoreRossonero = configProvider
            .getConfig()
            .getCuoreRossonery(settingsRepository.currentLanguage)
        webUtils.openCustomTab(profileRepository.formatUrl(linkCuoreRossonero))
    }

    private fun linkCard() {
        // userInfo may be null here; the dialog is shown with an empty tag.
        AddCardDialogFragment.newInstance(viewModel.userInfo)
            .show(childFragmentManager, "")
    }

    /**
     * A new formatter is built on each access, so it follows the current language. It uses UTC, so
     * the shown day does not shift with the device time zone.
     */
    private val dateFormat: SimpleDateFormat
        get() =
            SimpleDateFormat("dd/MM/yyyy", Locale(settingsRepository.currentLanguage)).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

    override fun createViewModel(): RossoneroViewModel {
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This throws if the fragment has no parent. AccountViewModel is scoped to the
                // parent fragment, so it is shared with the parent.
                val accountViewModel = ViewModelProviders.of(parentFragment!!)
                    .get(AccountViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return RossoneroViewModel(accountViewModel) as T
            }
        }
        // The factory runs only when no RossoneroViewModel is stored yet for this fragment; later
        // calls return the existing instance.
        return ViewModelProviders.of(this, viewModelFactory).get(RossoneroViewModel::class.java)
    }

    companion object {
        fun newInstance() = RossoneroFragment()
    }
}
