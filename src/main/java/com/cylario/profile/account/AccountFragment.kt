/*
 * Hosts a three-page ViewPager whose pages are built by position and titled from PAGES, and tabs
 * set up from that pager. Logout, the burger icon and navigation all go through the one
 * AccountViewModel. Its loader flag and error event are observed while the fragment lives.
 */
package com.cylario.profile.account

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylario.profile.R
import com.cylario.profile.account.preferences.PreferencesFragment
import com.cylario.profile.account.profile.ProfileFragment
import com.cylario.profile.account.rossonero.RossoneroFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.navigation.Navigator
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.views.SemiCircleTabLayout

/**
 * The signed-in user's account: owns the AccountViewModel that its pages (profile data, Cuore
 * Rossonero card, privacy preferences) share, shows its loader and errors, and offers logout.
 */
class AccountFragment : BaseFragment() {

    /**
     * Built on first access, so the navigator getter and onViewCreated share one instance.
     */
    private val viewModel by lazy { getFragmentViewModel<AccountViewModel>() }

    /**
     * Navigation requests from this fragment are answered by the view model.
     */
    override val navigator: Navigator?
        get() = viewModel

    override fun getLayoutId() = R.layout.profile_account_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
        view.findViewById<View>(R.id.logout).setOnClickListener { viewModel.onLogoutClick() }

        // Pages live in the child fragment manager. Only the visible page is resumed; the others
        // stay started.
        view.findViewById<ViewPager>(R.id.viewPager).adapter =
            object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // Positions must follow PAGES: 0 is the profile, 1 the Rossonero page, and any
                // other index the preferences.
                override fun getItem(position: Int) = when (position) {
                    0 -> ProfileFragment.newInstance()
                    1 -> RossoneroFragment.newInstance()
                    else -> PreferencesFragment.newInstance()
                }

                override fun getCount() = PAGES.size

                override fun getPageTitle(position: Int) = getString(PAGES[position])
            }
        view.findViewById<SemiCircleTabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.viewPager))

        val loader = view.findViewById<ContentLoadingProgressBar>(R.id.loaderViewProgress)
        // ContentLoadingProgressBar waits before showing and keeps a shown bar up for a minimum
        // time, so quick loads don't flash it.
        viewModel.isLoaderVisible.nonNullObserve(this) { if (it) loader.show() else loader.hide() }
        // Each event opens a new dialog with the same message. The payload is ignored, and OK only
        // closes the dialog.
        viewModel.showErrorDialog.nonNullObserve(this) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_update_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private companion object {
        val PAGES = listOf(R.string.profile_tab_profile, R.string.profile_tab_rossonero, R.string.profile_tab_preferences)
    }
}
