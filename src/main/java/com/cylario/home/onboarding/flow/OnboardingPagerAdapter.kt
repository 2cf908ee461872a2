/*
 * Turns each onboarding tab in the adapter's data into its page fragment and a localized page
 * title, choosing both by the tab's type. The tab itself is handed to the fragment factory, so one
 * data list drives both the content and the titles.
 */
package com.cylario.home.onboarding.flow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylario.home.R
import com.cylario.home.onboarding.details.LoginFragment
import com.cylario.home.onboarding.details.NotificationsFragment
import com.cylario.home.onboarding.details.WelcomeFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter

class OnboardingPagerAdapter(
        private val context: Context,
        fm: FragmentManager
) : BaseFragmentStatePagerAdapter<OnboardingTab>(fm) {
    override fun getItem(position: Int): Fragment {
        // The when covers all three types, so adding a type forces a new branch here and in
        // getPageTitle. The position must be a valid index into data, or the list lookup throws.
        return when (data[position].type) {
            OnboardingTab.OnboardingType.WELCOME -> WelcomeFragment.newInstance(data[position])
            OnboardingTab.OnboardingType.NOTIFICATIONS -> NotificationsFragment.newInstance(data[position])
            OnboardingTab.OnboardingType.LOGIN -> LoginFragment.newInstance(data[position])
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(when (data[position].type) {
            OnboardingTab.OnboardingType.WELCOME -> R.string.onboarding_welcome
            OnboardingTab.OnboardingType.NOTIFICATIONS -> R.string.onboarding_notifications
            OnboardingTab.OnboardingType.LOGIN -> R.string.onboarding_login
        })
    }
}
