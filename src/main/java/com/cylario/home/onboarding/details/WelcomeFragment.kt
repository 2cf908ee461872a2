/*
 * First onboarding page: it inflates the welcome layout and hands its navigation bar's next and
 * skip actions to the parent onboarding flow.
 */
package com.cylario.home.onboarding.details

import android.os.Bundle
import android.view.View
import com.cylario.home.R
import com.cylario.home.onboarding.flow.OnboardingFragment
import com.cylario.home.onboarding.flow.OnboardingNavigationView
import com.cylario.home.onboarding.flow.OnboardingTab
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.kotlin.extensions.withArguments

class WelcomeFragment : BaseFragment() {

    companion object {

        private const val EXTRA_ITEM = "item"

        /**
         * The tab is stored in the arguments as a Serializable under the "item" key.
         */
        fun newInstance(item: OnboardingTab) =
            WelcomeFragment().withArguments {
                putSerializable(EXTRA_ITEM, item)
            }
    }

    override fun getLayoutId() = R.layout.onboarding_welcome_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Position 0 marks this as the first of the three pages, before notifications (1) and
        // login (2).
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).position = 0
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).nextListener =
            (parentFragment as OnboardingFragment).nextListener
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).skipListener =
            (parentFragment as OnboardingFragment).skipListener
    }
}
