/*
 * Shows one category's videos in a paged list and opens the playlist screen when one is tapped.
 * The category and the entry point come from the fragment arguments. The view model is built with
 * that category, and scrolling asks it for more pages. Each click navigates with all loaded videos
 * plus the clicked position.
 */
package com.cylario.media.video.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.VideoNavigationFrom
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.listenScroll
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class VideoCategoryFragment : BaseRecyclerFragment() {

    companion object {
        /**
         * Stores the arguments in the bundle, which args reads back later.
         */
        fun newInstance(args: VideoCategoryFragmentArgs): VideoCategoryFragment {
            val fragment = VideoCategoryFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    private val args: VideoCategoryFragmentArgs
        get() = VideoCategoryFragmentArgs.fromBundle(requireNotNull(arguments))

    override fun getLayoutId() = R.layout.common_fragment_recycler_with_header

    private val settingsRepository: SettingsRepository by inject()

    private val category: KenticoCategoryEntity
        get() = args.category

    private var recyclerDisposable: Disposable? = null

    override val viewModel get() = super.viewModel as VideoCategoryListViewModel

    /**
     * The factory ignores the requested class and always builds the category view model. The
     * provider calls it only when this fragment has no stored instance yet.
     */
    override fun createViewModel(): VideoCategoryListViewModel =
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VideoCategoryListViewModel(category) as T
            }
        }).get(VideoCategoryListViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerContainer = view.findViewById<ViewGroup>(R.id.header_container)
        // Because attachToRoot is true, the toolbar is added straight into the header container.
        LayoutInflater.from(view.context)
            .inflate(R.layout.video_details_toolbar, headerContainer, true)

        val titleTextView = view.findViewById<TextView>(R.id.toolbar_title)
        // The title stays empty when the category has no localized strings.
        titleTextView.text = category.localizedString?.getValue(settingsRepository.currentLanguage)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener {
            this@VideoCategoryFragment.findNavController().popBackStack()
        }
        // The header shows only when the screen was opened from the videos section.
        headerContainer.visibility = when (args.navigationFrom) {
            VideoNavigationFrom.VIDEOS -> View.VISIBLE
            else -> View.GONE
        }

        contentView.contentRecyclerView.apply {
            setBackgroundResource(R.color.app_black)

            // Adds equal spacing on all four sides of each item.
            addItemDecoration(
                SpaceItemDecoration(
                    left = 10.toPx(),
                    top = 10.toPx(),
                    right = 10.toPx(),
                    bottom = 10.toPx()
                )
            )
        }

        // Scroll events on the list call the view model's next-page loader.
        contentView.contentRecyclerView.listenScroll(
            viewModel::loadNextPage,
            20
        )
        // The observer is bound to the view lifecycle, so clicks stop being handled once the view
        // is destroyed.
        viewModel.onClicked.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                when (args.navigationFrom) {
                    VideoNavigationFrom.VIDEOS -> R.id.action_categoryFragment_to_videoPlaylistFragment
                    VideoNavigationFrom.MATCH_CENTER -> R.id.action_matchCenterFragment_to_videoPlayListFragment
                },
                VideoPlaylistFragmentArgs(
                    VideoPlaylistArgs(
                        videos = viewModel.baseDataState.contentData.value?.mapNotNull {
                            (it.data as? VideoUI)?.entity
                        } ?: emptyList(),
                        position = it.position
                    )
                ).toBundle()
            )
        }
    }

    override fun onDestroyView() {
        // The disposable is released before the base class tears down the view.
        recyclerDisposable?.dispose()
        super.onDestroyView()
    }
}
