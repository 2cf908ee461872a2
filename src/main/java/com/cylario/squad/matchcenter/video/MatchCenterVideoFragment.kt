/*
 * Shows the current match's videos as a grid of spaced cells inside the match center, and opens
 * the video playlist screen when one is tapped. The fragment builds its view model around the
 * shared matchCenterViewModel. It then listens to that view model's click event. On each click it
 * collects the videos currently on screen and passes them, with the tapped position, as navigation
 * arguments.
 */
package com.cylario.squad.matchcenter.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import com.cylario.squad.matchcenter.base.BaseMatchCenterFragment
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx

class MatchCenterVideoFragment : BaseMatchCenterFragment() {

    companion object {
        fun newInstance() = MatchCenterVideoFragment()
    }

    /**
     * The cast throws ClassCastException if super.viewModel is not a MatchCenterVideoViewModel.
     */
    override val viewModel get() = super.viewModel as MatchCenterVideoViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives every cell the same 10.toPx() gap on all four sides.
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                top = 10.toPx(),
                right = 10.toPx(),
                bottom = 10.toPx(),
                left = 10.toPx()
            )
        )

        // The video list is rebuilt from the loaded content at click time. Cells without VideoUI
        // data are skipped, and if no content is loaded an empty list is sent.
        viewModel.onClicked.observe(viewLifecycleOwner, Observer { click ->
            val videos = viewModel.baseDataState.contentData.value
                ?.mapNotNull { ((it.data as? VideoUI)?.entity) } ?: emptyList()

            val safeNav = findNavController()
            safeNav.safeNavigate(
                R.id.action_matchCenterFragment_to_videoPlayListFragment,
                VideoPlaylistFragmentArgs(
                    VideoPlaylistArgs(videos, click.position)
                ).toBundle()
            )
        })
    }

    override fun createViewModel() =
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and builds this view model directly, because its
                // constructor needs matchCenterViewModel, which the default provider cannot
                // supply.
                return MatchCenterVideoViewModel(matchCenterViewModel) as T
            }
        }).get(MatchCenterVideoViewModel::class.java)

}
