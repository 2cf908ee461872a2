/*
 * Shows news articles in a swipeable pager, starting at the position passed in the navigation
 * arguments. It moves to the next article when the view model raises nextNewsEvent. The pager is
 * first filled from the repository's news list. If the view model later publishes a details item,
 * the adapter's data is replaced by that single item. Before moving forward, a premium next
 * article with no signed-in account opens login instead, and a later successful login advances the
 * pager. Back presses are offered to child fragments before this fragment's own handling.
 */
package com.cylario.media.news.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.kentico.NewsDetailArgs
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BackPressObserver
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.views.SimpleContentView
import androidx.viewpager.widget.ViewPager
import org.koin.android.ext.android.inject

class NewsDetailsFragment : BaseContentFragment<NewsEntity>() {

    private val newsDetailsRepository: NewsDetailsRepository by inject()

    override fun createContentView(context: Context): IContentView {
        return SimpleContentView(context, R.layout.news_details_container)
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.common_fragment_content

    override val viewModel get() = super.viewModel as NewsDetailsViewModel

    private val viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        viewModel.nextNewsEvent.nonNullObserve(this) {
            val pagerAdapter =
                (viewPager.adapter as NewsItemsPagerAdapter)
            // Looks at the page after the current one to choose between login and advancing; for
            // example, current item 2 checks data[3].
            val item = pagerAdapter.data[viewPager.currentItem + 1]
            if (item.isPremium && viewModel.profileRepository.account.value == null) {
                findNavController().safeNavigate(R.id.action_newsDetailFragment_to_loginWebFragment)
            } else {
                openNextNews()
            }
        }
        viewModel.loginSucceeded.nonNullObserve(this) {
            // Only a true value advances the pager; a false login result leaves it on the current
            // page.
            if (it) {
                openNextNews()
            }
        }
        viewModel.newsDetails.nonNullObserve(this) {
            (viewPager.adapter as? NewsItemsPagerAdapter
                ?: NewsItemsPagerAdapter(childFragmentManager)).apply {
                data = listOf(it)
            }.also { adapter ->
                if (viewPager.adapter != adapter) {
                    viewPager.adapter = adapter
                }
            }
        }
    }

    private fun openNextNews() {
        analytics.trackNextNews()
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    private fun initViewPager() {
        // With an empty repository list no adapter is set here, and the pager waits for the
        // newsDetails observer to supply one.
        if (newsDetailsRepository.newsList.isNotEmpty()) {
            (viewPager.adapter as? NewsItemsPagerAdapter
                ?: NewsItemsPagerAdapter(childFragmentManager)).apply {
                data = newsDetailsRepository.newsList
            }.also { adapter ->
                if (viewPager.adapter != adapter) {
                    viewPager.adapter = adapter
                }
            }
        }
        // Runs after the adapter is assigned, so the requested position refers to the loaded
        // pages.
        viewPager.currentItem = getArgs().position
        // Forward insets to every page of the pager
        viewPager.setOnApplyWindowInsetsListener { _, insets ->
            (0 until viewPager.childCount).forEach { index ->
                viewPager.getChildAt(index).onApplyWindowInsets(insets)
            }
            insets
        }
    }

    override fun onBackPressed(): Boolean {
        // Stops at the first child fragment that reports the press as handled. Only if none does
        // is the base handling used.
        childFragmentManager.fragments.forEach {
            val backPressObserver = it as? BackPressObserver
            if (backPressObserver?.onBackPressed() == true) {
                return true
            }
        }
        return super.onBackPressed()
    }

    private fun getArgs(): NewsDetailArgs =
        NewsDetailsFragmentArgs.fromBundle(requireNotNull(arguments)).detailArguments

    /**
     * The factory passes the article code name from the arguments into the view model.
     * ViewModelProviders calls it only when no view model exists yet for this fragment, and
     * otherwise returns the existing instance.
     */
    override fun createViewModel(): NewsDetailsViewModel = ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return NewsDetailsViewModel(
                    getArgs().codeName
                ) as T
            }

        }).get(NewsDetailsViewModel::class.java)

    /**
     * Left empty because the pager content arrives through the observers in onViewCreated.
     */
    override fun onDataChanged(data: NewsEntity) {
    }
}
