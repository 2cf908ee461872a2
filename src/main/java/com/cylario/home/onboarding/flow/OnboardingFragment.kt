package com.cylario.home.onboarding.flow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.home.R
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate

/**
 * The first-run pager: welcome, notifications, sign-in. Next moves to the following page; on the last
 * page it signs in, through a LOGIN deep link that the drawer opens once the main screen shows. Skip
 * goes straight to the main screen.
 */
class OnboardingFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.onboarding_fragment

    private lateinit var viewModel: OnboardingViewModel
    private lateinit var viewPager: ViewPager

    val nextListener = View.OnClickListener {
        val adapter = viewPager.adapter ?: return@OnClickListener
        if (viewPager.currentItem < adapter.count - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            viewModel.deepLinksRepository.item = DeepLinkEntity("", DeepLinkType.LOGIN)
            openMain()
        }
    }

    val skipListener = View.OnClickListener { openMain() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this)[OnboardingViewModel::class.java]
        viewPager = view.findViewById(R.id.viewPager)
        val adapter = OnboardingPagerAdapter(requireContext(), childFragmentManager)
        viewPager.adapter = adapter
        viewModel.baseDataState.contentData.nonNullObserve(this) { adapter.data = it }
    }

    private fun openMain() {
        findNavController().safeNavigate(R.id.action_onboardingFragment_to_mainFragment)
    }
}
