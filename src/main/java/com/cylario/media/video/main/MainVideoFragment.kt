/*
 * Hosts a recycler list of MainVideoCell items under a toolbar with a burger icon and a logo, and
 * turns view-model events into navigation. The view model is built with the menu id read from the
 * fragment arguments. Its two LiveData streams carry a category or a playlist, which is packed
 * into the arguments of the destination screen. A subscription that links the toolbar to list
 * scrolling is created in onViewCreated and disposed in onDestroyView.
 */
package com.cylario.media.video.main

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.repositories.kentico.VideoNavigationFrom
import com.cylario.media.R
import com.cylario.media.video.category.VideoCategoryFragmentArgs
import com.cylario.media.video.main.cells.MainVideoCell
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import com.cylario.media.views.changeAlphaAccordingRecyclerScroll
import com.galvimex.coreui.fragments.BaseTypedRecyclerFragment
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.setOffset
import com.galvimex.coreui.utils.extensions.smoothScroll
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.kotlin.extensions.getColorInt
import io.reactivex.disposables.Disposable

class MainVideoFragment : BaseTypedRecyclerFragment<MainVideoCell>() {
    /**
     * Held so onDestroyView can dispose the scroll subscription; it is reassigned each time the
     * view is recreated.
     */
    private var viewDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.common_fragment_recycler_with_burger

    private val mainVideoViewModel: MainVideoViewModel
        get() = (viewModel as MainVideoViewModel)

    /**
     * Parsed again on every access; fromBundle throws if menuId is absent or null.
     */
    private val args: MainVideoFragmentArgs
        get() = MainVideoFragmentArgs.fromBundle(requireArguments())

    /**
     * Lazy, so the arguments are parsed once, on first use, such as inside the view-model factory.
     */
    private val menuId: String by lazy { args.menuId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logo = view.findViewById<View>(R.id.logo)
        // Starts hidden; the logo is then handed to the scroll helper below along with the
        // toolbar.
        logo.alpha = 0.0f
        view.findViewById<View>(R.id.burgerIcon)
            .setOnClickListener { mainVideoViewModel.openDrawer() }
        contentView.contentRecyclerView.setBackgroundResource(R.color.app_black)
        val toolbarContainer: View = view.findViewById(R.id.toolbarContainer)
        // The toolbar height is only known after layout, so it is read just before the first draw.
        // It becomes the offset of both the content and error refresh layouts. The cast assumes
        // errorView is a ScrolledErrorView.
        OneShotPreDrawListener.add(toolbarContainer, Runnable {
            val offset = toolbarContainer.measuredHeight
            contentView.contentRefreshLayout?.setOffset(offset)
            (errorView as ScrolledErrorView).refreshLayout.setOffset(offset)
        })

        viewDisposable = toolbarContainer.changeAlphaAccordingRecyclerScroll(
            contentView.contentRecyclerView,
            view.context.getColorInt(R.color.app_black), logo
        )

        // Each emitted category opens the category screen, tagged as reached from VIDEOS.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        mainVideoViewModel.categoryEntityLiveDate.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(
                R.id.action_mainVideoFragment_to_videoFragment,
                VideoCategoryFragmentArgs(it, VideoNavigationFrom.VIDEOS).toBundle()
            )
        })

        mainVideoViewModel.videoPlayListLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(
                R.id.action_mainVideoFragment_to_videoPlaylistFragment,
                VideoPlaylistFragmentArgs(it).toBundle()
            )
        })
        // Tapping the logo scrolls the list back to position 0.
        logo.setOnClickListener {
            contentView.contentRecyclerView.smoothScroll(0)
        }
    }

    override fun onDestroyView() {
        // Disposed before super so the scroll subscription does not outlive the views it watches.
        viewDisposable?.dispose()
        super.onDestroyView()
    }

    override fun createViewModel(): MainVideoViewModel {
        // The custom factory lets the view model take menuId. ViewModelProviders calls it only
        // when no MainVideoViewModel is stored for this fragment yet, so a recreated view reuses
        // the existing model.
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MainVideoViewModel(menuId) as T
            }
        }).get(MainVideoViewModel::class.java)
    }
}
