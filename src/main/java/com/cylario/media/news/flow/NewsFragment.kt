/*
 * Shows the header news above one tab per news category. The view model feeds the tabs, the open
 * tab, the header news and a deep-link news; a header tap opens details, but for a premium item
 * with no account it first goes to login and sets headerTapPending, so a later successful login
 * opens the header news. openDetails records analytics, stores the list in NewsDetailsRepository
 * and then navigates with arguments that carry only the position. The header is also set from the
 * base content data in onDataChanged.
 */
package com.cylario.media.news.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.analytics.NewsSource
import com.cylario.core.repositories.kentico.NewsDetailArgs
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.cylario.media.news.details.NewsDetailsFragmentArgs
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.views.SimpleContentView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import kotlin.math.abs

/**
 * The news section: the header news over one tab per news category. A tap on the header opens it
 * in the details pager among the news of its category; a premium one asks for a login first.
 */
class NewsFragment : BaseContentFragment<NewsEntity>() {

    private val newsDetailsRepository: NewsDetailsRepository by inject()

    public override val viewModel: NewsViewModel
        get() = super.viewModel as NewsViewModel

    /** The header tap that waits for a login. */
    private var headerTapPending = false

    override fun getLayoutId(): Int = R.layout.common_header_fragment

    override fun createViewModel(): NewsViewModel = ViewModelProviders.of(this)[NewsViewModel::class.java]

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.news_fragment_content).apply {
            contentRefreshLayout.isEnabled = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
        val newsView = view.findViewById<NewsView>(R.id.newsView)
        newsView.settingsRepository = viewModel.settingsRepository
        newsView.setOnClickListener { onHeaderClicked() }
        // The offset is zero when expanded and negative as the bar collapses, so the fraction goes
        // from 0 to 1; for example offset -150 with range 300 gives 0.5. The range check avoids
        // dividing by zero.
        view.findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            if (appBar.totalScrollRange > 0) newsView.transform(abs(offset).toFloat() / appBar.totalScrollRange)
        })

        val pagerAdapter = NewsPagerAdapter(childFragmentManager, viewModel.settingsRepository)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = pagerAdapter
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                analytics.trackNewsTab(pagerAdapter.getPageTitle(position)?.toString())
            }
        })

        viewModel.tabs.nonNullObserve(this) { pagerAdapter.data = it }
        viewModel.openTab.nonNullObserve(this) { pager.currentItem = it }
        viewModel.mainNews.nonNullObserve(this) { newsView.news = it }
        viewModel.deepLinkNews.nonNullObserve(this) { news ->
            viewModel.deepLinkNews.value = null
            // A deep-link news opens alone, at position 0, tracked as NOTIFICATION.
            openDetails(listOf(news), 0, NewsSource.NOTIFICATION)
        }
        viewModel.loginSucceeded.nonNullObserve(this) { loginSucceeded ->
            if (loginSucceeded && headerTapPending) {
                headerTapPending = false
                openMainNews()
            }
        }
    }

    override fun onDataChanged(data: NewsEntity) {
        // Does nothing when the fragment has no view.
        view?.findViewById<NewsView>(R.id.newsView)?.news = data
    }

    private fun onHeaderClicked() {
        // A tap before any header news has arrived is ignored.
        val news = viewModel.mainNews.value ?: return
        // Login is asked for only when the news is premium and no account is present; otherwise
        // the news opens at once.
        if (news.isPremium && viewModel.profileRepository.account.value == null) {
            headerTapPending = true
            findNavController().safeNavigate(R.id.action_newsFragment_to_loginWebFragment)
        } else {
            openMainNews()
        }
    }

    /**
     * The header news opens among the news of its category when it is found there, else alone.
     */
    private fun openMainNews() {
        val news = viewModel.mainNews.value ?: return
        val categoryNews = viewModel.mainCategoryNews.value
        // A missing position becomes -1 and sends the news down the single-item branch; with five
        // category news and position 2 the third one opens with the other four around it.
        val position = viewModel.mainCategoryPosition.value ?: -1
        if (categoryNews != null && position >= 0) {
            openDetails(categoryNews, position, NewsSource.NEWS)
        } else {
            openDetails(listOf(news), 0, NewsSource.NEWS)
        }
    }

    private fun openDetails(news: List<NewsEntity>, position: Int, source: NewsSource) {
        // The tracked news is the one at position, the one that opens.
        analytics.trackNewsDetails(news[position], source)
        // The list is stored before navigating, because the navigation arguments hold only the
        // position and no list.
        newsDetailsRepository.setNewsList(news)
        findNavController().safeNavigate(
            R.id.action_newsFragment_to_newsDetailFragment,
            NewsDetailsFragmentArgs(NewsDetailArgs(position, null)).toBundle()
        )
    }
}
