/*
 * Second onboarding page: it shows a list of notification entries and wires its navigation bar to
 * the parent onboarding flow. The list comes from the OnboardingViewModel owned by the parent
 * fragment, and each list it emits is pushed into a CompositeAdapter attached to the page's
 * RecyclerView.
 */
package com.cylario.home.onboarding.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.home.R
import com.cylario.home.onboarding.flow.OnboardingFragment
import com.cylario.home.onboarding.flow.OnboardingNavigationView
import com.cylario.home.onboarding.flow.OnboardingTab
import com.cylario.home.onboarding.flow.OnboardingViewModel
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.kotlin.extensions.withArguments

class NotificationsFragment : BaseFragment() {

    companion object {

        private const val EXTRA_ITEM = "item"

        /**
         * The tab is stored in the arguments as a Serializable under the "item" key.
         */
        fun newInstance(item: OnboardingTab) =
            NotificationsFragment().withArguments {
                putSerializable(EXTRA_ITEM, item)
            }
    }

    override fun getLayoutId() = R.layout.onboarding_notifications_fragment

    /**
     * The adapter is created with the fragment rather than with its view. Each onViewCreated
     * reattaches the same instance to the newly inflated RecyclerView.
     */
    private val adapter = CompositeAdapter(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Position 1 places this page between welcome (0) and login (2).
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).position = 1
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).nextListener =
            (parentFragment as OnboardingFragment).nextListener
        requireView().findViewById<OnboardingNavigationView>(R.id.navigation).skipListener =
            (parentFragment as OnboardingFragment).skipListener

        // The RecyclerView gets its adapter and a vertical LinearLayoutManager before observation
        // starts, so the first list delivered has somewhere to render.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)

        // The view model is shared with the parent onboarding flow
        val onboardingViewModel = ViewModelProviders.of(parentFragment!!)[OnboardingViewModel::class.java]

        // Each non-null list emitted replaces the adapter's contents through submitList.
        onboardingViewModel.notificationData.nonNullObserve(this) {
            adapter.submitList(it)
        }
    }
}
