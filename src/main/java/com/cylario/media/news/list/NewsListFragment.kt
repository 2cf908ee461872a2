/*
 * Shows one news category as a paged list and opens a news item's details when it is tapped. On
 * each tap, the fragment passes the listed news entities to NewsDetailsRepository and builds
 * detail arguments from the tapped position. It then picks a navigation action from the argument
 * set by newInstance. Premium news with no signed-in account go to login first. The chosen action,
 * bundle and entity stay in fields until the loginSucceeded observer replays the navigation. The
 * view model is built from the category argument and the parent NewsFragment's view model, so the
 * fragment must be created through newInstance and hosted inside a NewsFragment.
 */
package com.cylario.media.news.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.analytics.NewsSource
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.NewsDetailArgs
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.cylario.media.news.details.NewsDetailsFragmentArgs
import com.cylario.media.news.flow.NewsFragment
import com.cylario.media.news.flow.NewsViewModel
import com.cylario.media.news.models.NewsUI
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.components.views2.content.IRecyclerContentView
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx
import org.koin.android.ext.android.inject

class NewsListFragment : BaseRecyclerFragment() {

    /**
     * Zero means no navigation is pending; the login observer only navigates when this is greater
     * than zero.
     */
    private var navAction = 0
    private var bundle: Bundle? = null
    private var entity: NewsEntity? = null

    private val newsDetailsRepository: NewsDetailsRepository by inject()

    override val viewModel: NewsListViewModel
        get() = super.viewModel as NewsListViewModel

    /**
     * The cast throws if the parent is missing or is not a NewsFragment; createViewModel reads
     * this when it builds the list view model.
     */
    private val newsViewModel: NewsViewModel
        get() = (parentFragment as NewsFragment).viewModel

    override fun initRecycler(contentView: IRecyclerContentView) {
        super.initRecycler(contentView)
        // Scrolling asks the view model for the next page.
        contentView.contentRecyclerView.listenScroll({ viewModel.loadNextPage() }, 10)

        val spacing = 10.toPx()
        contentView.contentRecyclerView
            .addItemDecoration(SpaceItemDecoration(spacing, 0, 0, spacing, spacing, 0, spacing))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onClicked.observe(viewLifecycleOwner, Observer<ClickItem<NewsUI>> { item ->
            val ui = item.item as? NewsUI
            ui?.let {
                // Only cells holding NewsUI are kept, so the repository gets entities only. The
                // result is null when the list has no value yet.
                val entities = viewModel.baseDataState.contentData.value
                    ?.filter { it.data is NewsUI }
                    ?.map { (it.data as NewsUI).entity }
                // FROM_MEDIA and FROM_HOME both use the news-fragment action, and FROM_MATCHCENTER
                // uses the match-center action. A missing argument becomes an empty string,
                // matches no enum name and also falls to the news-fragment action.
                navAction =
                    if ((requireNotNull(this.arguments).getString(EXTRA_NAVIGATION) ?: "") == TypeNews.FROM_MEDIA.name)
                        R.id.action_newsFragment_to_newsDetailFragment
                    else if ((requireNotNull(this.arguments).getString(EXTRA_NAVIGATION) ?: "") == TypeNews.FROM_MATCHCENTER.name)
                        R.id.action_matchCenterFragment_to_newsDetailFragment
                    else R.id.action_newsFragment_to_newsDetailFragment

                entity = ui.entity
                newsDetailsRepository.setNewsList(entities)
                // The tapped item's adapter position is passed to the details screen through
                // NewsDetailArgs.
                bundle = NewsDetailsFragmentArgs(NewsDetailArgs(item.position, null)).toBundle()
                // Premium news need a logged-in account; navigation resumes once login succeeds
                if (ui.entity.isPremium && viewModel.profileRepository.account.value == null) {
                    // navAction, bundle and entity are left set here, so the login observer can
                    // finish the same navigation.
                    findNavController().safeNavigate(
                        R.id.action_newsFragment_to_loginWebFragment
                    )
                } else {
                    analytics.trackNewsDetails(requireNotNull(ui.entity), NewsSource.NEWS)
                    findNavController().safeNavigate(navAction, bundle)
                    // Reset so a later login result does not open the details screen a second
                    // time.
                    navAction = 0
                }
            }
        })
        // Observed with the fragment's own lifecycle. It only acts when login is true and a tap
        // left a pending action. For example, a premium tap while signed out stores the action,
        // and a later true value navigates once and clears it.
        viewModel.loginSucceeded.nonNullObserve(this) { loginSuccess ->
            if (loginSuccess && navAction > 0) {
                analytics.trackNewsDetails(requireNotNull(entity), NewsSource.NEWS)
                findNavController().safeNavigate(navAction, bundle)
                navAction = 0
            }
        }
    }

    enum class TypeNews {
        FROM_HOME,
        FROM_MATCHCENTER,
        FROM_MEDIA,
    }

    /**
     * Drops any pending navigation so nothing carries over once the fragment is destroyed.
     */
    override fun onDestroy() {
        navAction = 0
        bundle = null
        entity = null
        super.onDestroy()
    }

    override fun createViewModel(): NewsListViewModel {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Fails if arguments are absent or EXTRA_CATEGORY does not hold a
                // KenticoCategoryEntity. The factory runs only when the fragment-scoped provider
                // has no instance yet.
                val category = requireNotNull(this@NewsListFragment.arguments).getSerializable(EXTRA_CATEGORY) as KenticoCategoryEntity
                return NewsListViewModel(category, newsViewModel) as T
            }
        })[NewsListViewModel::class.java]
    }

    companion object {
        private const val EXTRA_NAVIGATION = "EXTRA_NAVIGATION"
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        fun newInstance(category: KenticoCategoryEntity, typeFrom: TypeNews) = NewsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_CATEGORY, category)
                // toString on these enum constants gives their names, which is what the click
                // handler compares against.
                putString(EXTRA_NAVIGATION, typeFrom.toString())
            }
        }
    }
}
