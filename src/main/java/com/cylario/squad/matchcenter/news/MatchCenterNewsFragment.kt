/*
 * Shows the news list for the current match inside the match center and opens the news detail
 * screen when an item is tapped. Its view model is built by a factory that passes in the parent
 * match-center view model, and that view model supplies both the list content and the click
 * events. On a click, the whole current list is stored in the details repository first, so the
 * detail screen can pick the tapped item by its position.
 */
package com.cylario.squad.matchcenter.news

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.kentico.NewsDetailArgs
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.media.R
import com.cylario.media.news.details.NewsDetailsFragmentArgs
import com.cylario.media.news.models.NewsUI
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.coreui.utils.extensions.safeNavigate
import org.koin.android.ext.android.inject

class MatchCenterNewsFragment : BaseMatchCenterFragment() {

    companion object {
        fun newInstance() = MatchCenterNewsFragment()
    }

    /**
     * The cast holds only because createViewModel below builds a MatchCenterNewsViewModel.
     */
    override val viewModel get() = super.viewModel as MatchCenterNewsViewModel

    private val newsDetailsRepository by inject<NewsDetailsRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.contentRecyclerView.addItemDecoration(SpaceItemDecoration(10.toPx(), right = 10.toPx(), bottom = 10.toPx(), lastBottom = 10.toPx()))
        viewModel.onClicked.observe(viewLifecycleOwner, Observer<ClickItem<NewsUI>> { item ->
            val position = item.position
            // Each cell's data is assumed to be a NewsUI, and any other type would throw here.
            // With no content yet, an empty list is stored. The order must match the displayed
            // list, because the detail screen indexes it by position.
            newsDetailsRepository.setNewsList(viewModel.baseDataState.contentData.value?.map { (it.data as NewsUI).entity } ?: emptyList())
            findNavController().safeNavigate(R.id.action_matchCenterFragment_to_newsDetailFragment,
                    NewsDetailsFragmentArgs(NewsDetailArgs(position, null)).toBundle())
        })
    }

    /**
     * The factory runs only when this fragment has no stored instance yet, so the existing view
     * model survives configuration changes.
     */
    override fun createViewModel() = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MatchCenterNewsViewModel(matchCenterViewModel) as T
        }
    }).get(MatchCenterNewsViewModel::class.java)
}
