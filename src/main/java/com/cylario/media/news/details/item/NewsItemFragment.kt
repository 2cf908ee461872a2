package com.cylario.media.news.details.item

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.cylario.media.news.details.NewsDetailsViewModel
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.kotlin.extensions.withArguments

/**
 * One article page of the details pager: loads the article and shows it in a NewsDetailItemView,
 * with the card of the next article. Its video plays while the page is the current one; back
 * leaves the video's full screen first.
 */
class NewsItemFragment : BaseFragment() {

    private val newsViewModel: NewsItemsViewModel by lazy {
        ViewModelProviders.of(this)[NewsItemsViewModel::class.java]
    }

    /** The pager's view model, created by the details fragment. */
    private val detailsViewModel: NewsDetailsViewModel
        get() = ViewModelProviders.of(requireParentFragment())[NewsDetailsViewModel::class.java]

    private val news: NewsEntity
        get() = requireArguments().getSerializable(EXTRA_NEWS) as NewsEntity

    private val nextNews: NewsEntity?
        get() = requireArguments().getSerializable(EXTRA_NEXT_NEWS) as NewsEntity?

    private val itemView: NewsDetailItemView?
        get() = view as? NewsDetailItemView

    private var isFullScreen = false

    override fun getLayoutId(): Int = R.layout.news_item_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as NewsDetailItemView).apply {
            settingsRepository = newsViewModel.settingsRepository
            childFragmentManager = this@NewsItemFragment.childFragmentManager
            nextNewsValue = nextNews
            nextNewsClickListener = View.OnClickListener { detailsViewModel.nextNewsClicked() }
            getVideoView().setLifecycle(viewLifecycleOwner.lifecycle)
            // the controls report the current mode first: only a change moves the video
            getVideoView().screenModeListener = {
                if ((it == ScreenMode.FULLSCREEN) != isFullScreen) {
                    isFullScreen = it == ScreenMode.FULLSCREEN
                    toggleFullScreen(isFullScreen)
                }
            }
        }
        newsViewModel.newsDetails.nonNullObserve(this) { details ->
            itemView?.details = details
            if (isResumed) itemView?.playVideoIfExist()
        }
        newsViewModel.loadNewsDetails(news.codename)
    }

    override fun onResume() {
        super.onResume()
        if (itemView?.news != null) itemView?.playVideoIfExist()
    }

    override fun onBackPressed(): Boolean {
        if (isFullScreen) {
            itemView?.getVideoView()?.setFullScreen(false)
            return true
        }
        return super.onBackPressed()
    }

    companion object {
        private const val EXTRA_NEWS = "news"
        private const val EXTRA_NEXT_NEWS = "nextNews"

        fun newInstance(news: NewsEntity, nextNews: NewsEntity?) = NewsItemFragment().withArguments {
            putSerializable(EXTRA_NEWS, news)
            putSerializable(EXTRA_NEXT_NEWS, nextNews)
        }
    }
}
