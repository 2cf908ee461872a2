/*
 * Shows the settings screen: a ViewPager whose pages follow the tab list from SettingsViewModel, a
 * tab strip tied to that pager, and a burger view that calls openDrawer. The view model's openTab
 * value drives which page is selected.
 */
package com.cylario.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylario.settings.notifications.NotificationsFragment
import com.cylario.settings.settings.SettingsDetailFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.getFragmentViewModel
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.views.SemiCircleTabLayout

/**
 * Start of settings_graph: the tabs of SettingsViewModel (notification switches, app settings)
 * under a toolbar whose burger opens the drawer menu.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Created lazily, so the view model is first obtained in onViewCreated.
     */
    private val viewModel by lazy { getFragmentViewModel<SettingsViewModel>() }

    override fun getLayoutId() = R.layout.settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // Each tabs emission installs a new adapter over that list. With the resume-only-current
        // behavior, only the visible page reaches RESUMED.
        viewModel.tabs.nonNullObserve(this) { tabs ->
            // Pages are child fragments, so they belong to this fragment's childFragmentManager.
            viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // Both when blocks are used as expressions and so must cover every
                // SettingsTab.Type; a new type needs a page here and a title in getPageTitle.
                override fun getItem(position: Int) = when (tabs[position].type) {
                    SettingsTab.Type.NOTIFICATIONS -> NotificationsFragment.newInstance()
                    SettingsTab.Type.SETTINGS -> SettingsDetailFragment.newInstance()
                }

                override fun getCount() = tabs.size

                override fun getPageTitle(position: Int) = getString(when (tabs[position].type) {
                    SettingsTab.Type.NOTIFICATIONS -> R.string.settings_tab_notifications
                    SettingsTab.Type.SETTINGS -> R.string.settings_tab_settings
                })
            }
        }
        // openTab carries a page index and sets currentItem on whatever adapter the pager holds at
        // that moment.
        viewModel.openTab.nonNullObserve(this) { viewPager.currentItem = it }
        view.findViewById<SemiCircleTabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
    }
}
