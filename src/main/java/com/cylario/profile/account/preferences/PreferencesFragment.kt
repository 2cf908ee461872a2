/*
 * Shows the account's consent switches and keeps them in step with the shared account data.
 * onAttach builds a PreferencesViewModel over the AccountViewModel owned by the parent fragment.
 * onViewCreated then binds the views, sets each switch from the observed user, and routes switch
 * clicks back to the view model through onTermsCheckClick. Clicks on the disclaimer and on the
 * personal-details link also go to the view model, which serves as this fragment's navigator too.
 */
package com.cylario.profile.account.preferences

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.profile.R
import com.cylario.profile.account.AccountViewModel
import com.cylario.profile.account.preferences.views.TermsCheckedListener
import com.cylario.profile.account.preferences.views.TermsView
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.utils.underline

class PreferencesFragment : BaseFragment(), TermsCheckedListener {

    override fun getLayoutId(): Int = R.layout.preferences_fragment

    /**
     * Backed by the lateinit viewModel, so reading it before onAttach has run throws.
     */
    override val navigator: Navigator?
        get() = viewModel

    private lateinit var viewModel: PreferencesViewModel

    private lateinit var commonTerms: TermsView
    private lateinit var directMarketing: TermsView
    private lateinit var profiledMarketing: TermsView
    private lateinit var dataTransfer: TermsView
    private lateinit var dataDistribution: TermsView
    private lateinit var personalDetails: TermsView

    /**
     * Built anew on each read from the lateinit views, so it may only be read after onViewCreated
     * has assigned them. commonTerms is not in it, so it gets no click listener here and is set
     * only from the observed user.
     */
    private val viewsList: List<TermsView>
        get() = listOf(directMarketing, profiledMarketing, dataTransfer, dataDistribution, personalDetails)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a PreferencesViewModel. It runs only when
                // no instance is yet stored for this fragment, and parentFragment!! throws if the
                // fragment is not hosted inside another fragment.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val accountViewModel: AccountViewModel =
                        ViewModelProviders.of(parentFragment!!).get(AccountViewModel::class.java)
                    @Suppress("UNCHECKED_CAST")
                    return PreferencesViewModel(accountViewModel) as T
                }
            }).get(PreferencesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.disclaimer).apply {
            text =
                requireContext().getString(R.string.profile_preferences_privacy_disclaimer_title).underline()

            setOnClickListener { viewModel.onPrivacyPolicyClick() }
        }

        commonTerms = view.findViewById(R.id.commonTerms)
        directMarketing = view.findViewById(R.id.directMarketing)
        profiledMarketing = view.findViewById(R.id.profiledMarketing)
        dataTransfer = view.findViewById(R.id.dataTransfer)
        dataDistribution = view.findViewById(R.id.dataDistribution)
        personalDetails = view.findViewById(R.id.personalDetails)

        personalDetails.subtitle = formatPersonalDetailsText()

        viewsList.forEach { it.onCheckedClickListener = this }

        // Each non-null emission overwrites every switch, commonTerms included; a null user leaves
        // the switches as they are.
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                commonTerms.isChecked = it.commonTerms
                directMarketing.isChecked = it.directMarketing
                profiledMarketing.isChecked = it.profiledMarketing
                dataTransfer.isChecked = it.dataTransfer
                dataDistribution.isChecked = it.dataDistribution
                personalDetails.isChecked = it.personalDetails
            }
        })
    }

    /**
     * The view's id tells the view model which consent changed, so the TermsView ids in the layout
     * must match the ids it checks.
     */
    override fun onTermsCheckClick(view: View, isChecked: Boolean) {
        viewModel.onTermsClick(view.id, isChecked)
    }

    private fun formatPersonalDetailsText(): CharSequence {
        val link = requireContext().getString(R.string.profile_preferences_personal_details_link_text)
        val text = requireContext().getString(R.string.profile_preferences_personal_details_text)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onPersonalDetailsPolicyClick()
            }
        }
        val sBuilder = SpannableStringBuilder().apply {
            append(link)
            append("\n")
            append(text)
            // Only the link part is clickable: for a 6-character link the span covers indices 0 to
            // 5, while the newline at 6 and the text after it stay plain.
            setSpan(clickableSpan, 0, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sBuilder
    }

    companion object {
        fun newInstance(): PreferencesFragment {
            return PreferencesFragment()
        }
    }
}
