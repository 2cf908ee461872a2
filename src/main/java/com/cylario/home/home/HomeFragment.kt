/*
 * Shows the home feed as a recycler list and turns clicks on its entries into navigation, dialogs,
 * external links and analytics events. Each entry is unwrapped from HomeUI to its entity, and a
 * branch is chosen by entity type. Premium galleries, videos and news opened without a signed-in
 * account are parked in itemToOpen while the login screen is shown, and loginSucceeded opens the
 * parked item and clears it. The HomeViewModel is scoped to the parent fragment, skipping a
 * NavHostFragment, so list data and paging live in the view model rather than the fragment.
 */
package com.cylario.home.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.cylario.core.analytics.GallerySource
import com.cylario.core.analytics.NewsSource
import com.cylario.core.analytics.VideoSource
import com.cylario.core.radio.RadioManager
import com.cylario.core.repositories.home.AdItemEntity
import com.cylario.core.repositories.home.CtaEntity
import com.cylario.core.repositories.home.DoubleNewsItemEntity
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.core.repositories.home.TripleNewsItemEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsDetailArgs
import com.cylario.core.repositories.kentico.NewsDetailsRepository
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.home.MainActivityViewModel
import com.cylario.home.R
import com.cylario.home.home.cells.CellBottomArrowable
import com.cylario.home.home.cells.HomeMatchboxCell
import com.cylario.home.home.models.HomeUI
import com.cylario.home.menu.DrawerMenuViewModel
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.cylario.media.news.details.NewsDetailsFragmentArgs
import com.cylario.media.video.playlist.VideoPlaylistFragmentArgs
import com.cylario.media.views.changeAlphaAccordingRecyclerScroll
import com.cylario.squad.rankings.calendar.DialogMessage
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.observeToolbarTransparency
import com.galvimex.coreui.utils.extensions.listenScroll
import com.galvimex.coreui.utils.extensions.smoothScroll
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.getColorInt

import io.reactivex.disposables.Disposable

import kotlin.math.max

import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeFragment : BaseRecyclerFragment(), KoinComponent {

    /**
     * Koin's inject() resolves these lazily, on first access rather than at construction.
     */
    private val radioManager: RadioManager by inject()
    private val profileRepository: ProfileRepository by inject()
    private val newsDetailsRepository: NewsDetailsRepository by inject()

    override fun getLayoutId(): Int = R.layout.common_header_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spacing in pixels: 10 run through toPx and truncated to Int, used for every non-zero
        // side of the decoration below.
        val space = 10f.toPx().toInt()
        val logo = view.findViewById<View>(R.id.logo)
        // Runs on every new view; LifecycleRegistry ignores a second add of the same observer, so
        // repeated calls do not register it twice.
        lifecycle.addObserver(viewModel)
        contentView.contentRecyclerView.setHasFixedSize(true)
        contentView.contentRecyclerView.listenScroll(viewModel::loadNextPage, 5)
        (contentView.contentRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        contentView.contentRecyclerView.addItemDecoration(
            object : SpaceItemDecoration(space, 0, 0, space, space, 0, space, 0) {
                override fun onGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, itemsCount: Int) {
                    // Arrow cells and match-box cells return before the base spacing runs, so they
                    // get none of it.
                    when (adapter.getItem(itemPosition)) {
                        is CellBottomArrowable, is HomeMatchboxCell -> return
                    }
                    super.onGetItemOffsets(outRect, view, parent, itemPosition, itemsCount)
                }
            }
        )

        // Ticket actions either open a URL at once or first ask for confirmation; only OK opens
        // the message's URL, and Cancel does nothing.
        viewModel.ticketsActionState.openUrl.observe(viewLifecycleOwner, Observer<String> {
            viewModel.openUrl(it)
        })
        viewModel.ticketsActionState.showDialogMessage.observe(viewLifecycleOwner, Observer<DialogMessage> {
            AlertDialog.Builder(requireContext())
                .setMessage(it.message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.openUrl(it.url)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        })

        val toolbarContainer = view.findViewById<View>(R.id.toolbarContainer)

        val contentRecyclerView = contentView.contentRecyclerView
        contentRecyclerView.setBackgroundColor(getColorInt(R.color.whiteTwo))

        // Disposes any subscription left from an earlier view before replacing it; onDestroyView
        // disposes it too.
        viewDisposable?.dispose()
        // Ties the toolbar container to the recycler's scroll, using app_black and the logo; the
        // returned Disposable is kept so it can be cancelled.
        viewDisposable = toolbarContainer.changeAlphaAccordingRecyclerScroll(contentRecyclerView, contentRecyclerView.context.getColorInt(R.color.app_black), logo)
        logo.setOnClickListener {
            contentView.contentRecyclerView.smoothScroll(0)
        }
        viewModel.loginSucceeded.nonNullObserve(this) {
            // Copied into a local because the property is a mutable var, which Kotlin will not
            // smart-cast in the when branches.
            val itemToOpen = itemToOpen
            when (itemToOpen) {
                is MediaEntity -> {
                    openGallery(itemToOpen)
                }
                is VideoEntity -> {
                    openVideoDetails(itemToOpen)
                }
                is NewsEntity -> {
                    openNewsDetails(itemToOpen)
                }
            }
            // Cleared after any login success, so a parked item is opened at most once.
            this.itemToOpen = null
        }
        viewModel.newsClickEvent.nonNullObserve(this) {
            // The premium gate for news is applied here; list clicks on news only pass the entity
            // to onNewsItemClick.
            if (it.isPremium && viewModel.profileRepository.account.value == null) {
                this.itemToOpen = it
                findNavController().safeNavigate(R.id.action_homeFragment_to_loginWebFragment)
            } else {
                openNewsDetails(it)
            }
        }
        viewModel.onClicked.observe(viewLifecycleOwner, Observer {
            // Items that are not HomeUI give null and match no branch, so the click is ignored.
            val item = (it.item as? HomeUI)?.itemEntity
            val items = viewModel.contentItems
            when (item) {
                is VideoEntity -> {
                    analytics.trackHomeContent(item.type, item.layoutType ?: "")
                    openVideoDetails(item)
                }
                is NewsEntity -> {
                    analytics.trackHomeContent(item.type, item.layoutType ?: "")
                    viewModel.onNewsItemClick(item)
                }
                is CtaEntity -> {
                    // CTA and ad clicks pass layoutType as both tracking arguments; standings
                    // clicks are not tracked.
                    analytics.trackHomeContent(item.layoutType, item.layoutType)
                    // SSO links are passed through profileRepository.formatUrl before opening;
                    // others are opened as given.
                    viewModel.openExternalUrl(if (item.isSso) profileRepository.formatUrl(item.url) else item.url)
                }
                is MediaEntity -> {
                    analytics.trackHomeContent(item.type, item.layoutType ?: "")
                    openGalleryDialog(item)
                }
                is AdItemEntity -> {
                    analytics.trackHomeContent(item.layoutType, item.layoutType)
                    viewModel.openExternalUrl(item.url)
                }
                is HomeStandingsEntity -> {
                    viewModel.onStandingsClick(item.competition)
                }
            }
        })
        viewModel.arrowClick.observe(viewLifecycleOwner, Observer {
            val firstItemView = contentView.contentRecyclerView.findViewHolderForAdapterPosition(0)?.itemView
            // Bottom edge of the first row, not its height: for y 0 and height 900 with a 150
            // toolbar, the list scrolls by 750 so the second row starts just under the toolbar.
            val firstItemHeight = firstItemView?.let { item -> item.y + item.measuredHeight }
            val toolbarContainerHeight = toolbarContainer.measuredHeight
            // When row 0 has no view holder (not laid out), the fallback puts position 1 at an
            // offset equal to the toolbar height.
            if (firstItemHeight != null) {
                contentView.contentRecyclerView.smoothScrollBy(0, firstItemHeight.toInt() - toolbarContainerHeight)
            } else {
                (contentView.contentRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, toolbarContainerHeight)
            }
        })
        // Live audio only starts after the user confirms; requirePlay gets the entity carried by
        // the event.
        viewModel.showLiveAudioMessageDialog.observe(viewLifecycleOwner, Observer { entity ->
            AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    radioManager.requirePlay(entity)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setMessage(R.string.home_match_live_audio_message)
                .show()
        })
        initToolbar(view)
    }

    /**
     * The sheet layout is inflated with a null root because a Dialog content view has no parent to
     * pass.
     */
    @SuppressLint("InflateParams")
    private fun initToolbar(view: View) {
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener {
            viewModel.openDrawer()
        }
        view.findViewById<View>(R.id.shop).apply {
            setOnClickListener {
                analytics.trackCartClick()
                val bottomSheetDialog = Dialog(requireContext())
                val sheetView = LayoutInflater.from(context).inflate(R.layout.shop_dialog, null)
                bottomSheetDialog.setContentView(sheetView)
                sheetView.findViewById<ImageView>(R.id.close).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                // Any choice in the sheet also dismisses the dialog.
                sheetView.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, _ ->
                    when (group.checkedRadioButtonId) {
                        R.id.tickets -> viewModel.onTicketsClick()
                        R.id.shop -> viewModel.onStoreClick()
                    }
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.show()
            }
            // The shop icon is made visible here, after its click handler is set.
            visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.toolbarContainer).apply {
            observeToolbarTransparency(this@HomeFragment, viewModel, containerView, contentView.contentRefreshLayout)
        }
    }

    /**
     * Same gate as news: a premium item with no account is parked and the login screen opened;
     * otherwise the gallery opens at once.
     */
    private fun openGalleryDialog(media: MediaEntity) {
        if (media.isPremium && viewModel.profileRepository.account.value == null) {
            this@HomeFragment.itemToOpen = media
            findNavController().safeNavigate(R.id.action_homeFragment_to_loginWebFragment)
        } else {
            openGallery(media)
        }
    }

    private fun openNewsDetails(newsEntity: NewsEntity) {
        // Flattens the feed into one news list: single news entries plus the two or three news
        // held by double and triple rows.
        val filteredNews = mutableListOf<NewsEntity>()
        viewModel.contentItems.forEach {
            when (it) {
                is NewsEntity -> filteredNews.add(it)
                is DoubleNewsItemEntity -> filteredNews.addAll(listOf(it.first, it.second))
                is TripleNewsItemEntity -> filteredNews.addAll(listOf(it.first, it.second, it.third))
            }
        }
        // Keeps the first entry for each id: items [A, Double(B, A)] give [A, B, A], then [A, B],
        // and a click on B opens position 1.
        val newsList = filteredNews.distinctBy { item -> item.id }
        if (newsList.isNotEmpty()) {
            // indexOf returns -1 when the entity is not in the list, so max clamps it to 0 and the
            // first news opens.
            val newPosition = max(newsList.indexOf(newsEntity), 0)

            analytics.trackNewsDetails(newsEntity, NewsSource.HOME)
            // The whole list goes through the repository and only the position goes through the
            // navigation arguments; with an empty list nothing is tracked or opened.
            newsDetailsRepository.newsList = newsList
            findNavController().safeNavigate(
                R.id.action_homeFragment_to_newsDetailFragment,
                NewsDetailsFragmentArgs(NewsDetailArgs(newPosition, null)).toBundle()
            )
        }
    }

    private fun openGallery(gallery: MediaEntity) {
        analytics.trackGalleryDetails(GallerySource.HOME, gallery)
        // The gallery is shown from index 0 through the child fragment manager, so it is tied to
        // this fragment.
        val galleryFragment = GalleryDialogFragment.newInstance(gallery, 0)
        val transaction = childFragmentManager.beginTransaction()
        galleryFragment.show(transaction, GalleryDialogFragment.TAG)
    }

    private fun openVideoDetails(item: VideoEntity) {
        // Only VideoEntity items placed directly in the feed are collected, with duplicates by id
        // dropped; the list is empty if there are none.
        val videoList = viewModel.contentItems.filterIsInstance<VideoEntity>().distinctBy { it.id }
        val cachedVideos: List<VideoEntity> = videoList
        if (cachedVideos.isNotEmpty()) {
            val index = max(cachedVideos.indexOf(item), 0)
            val video = cachedVideos[index]
            // The premium check reads the list entry at the clamped index, but the clicked item is
            // what gets parked or opened.
            if (video.isPremium && viewModel.profileRepository.account.value == null) {
                this@HomeFragment.itemToOpen = item
                findNavController().safeNavigate(R.id.action_homeFragment_to_loginWebFragment)
            } else {
                openVideo(item)
            }
        }
    }

    private fun openVideo(item: VideoEntity) {
        val videoList = viewModel.contentItems.filterIsInstance<VideoEntity>().distinctBy { it.id }
        val cachedVideos: List<VideoEntity> = videoList
        if (cachedVideos.isNotEmpty()) {
            // An item not in the list gives -1, clamped to 0, so the playlist starts at its first
            // video.
            val index = max(cachedVideos.indexOf(item), 0)
            findNavController().safeNavigate(
                R.id.action_homeFragment_to_videoPlaylistFragment,
                VideoPlaylistFragmentArgs(VideoPlaylistArgs(cachedVideos, index, null, VideoSource.HOME)).toBundle()
            )
        }
    }

    /**
     * Subscription from changeAlphaAccordingRecyclerScroll; it lives for one view and is disposed
     * when that view goes away.
     */
    private var viewDisposable: Disposable? = null

    override fun onDestroyView() {
        viewDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Relies on createViewModel returning a HomeViewModel; any other type would make this cast
     * fail.
     */
    override val viewModel: HomeViewModel
        get() = super.viewModel as HomeViewModel

    // Premium item kept until login succeeds, then opened
    private var itemToOpen: Any? = null

    /**
     * Drops a parked item that was never opened when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        itemToOpen = null
        super.onDestroy()
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * HomeViewModel belongs to the parent fragment, or to the NavHostFragment's parent, so it
     * lasts as long as that owner rather than this fragment.
     */
    override fun createViewModel(): HomeViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The `!!` throws when no such parent exists, so this fragment must be hosted
                // inside another fragment.
                val webView = parentFragment.let {
                    if (it is NavHostFragment) {
                        it.parentFragment
                    } else {
                        it
                    }
                }!!
                // DrawerMenuViewModel comes from the same owner, and MainActivityViewModel from
                // the activity, so both are instances shared with other screens.
                val menuModel = ViewModelProviders.of(webView).get(DrawerMenuViewModel::class.java)
                val activityModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewModel::class.java)
                // The unchecked cast holds because this factory is only asked for HomeViewModel
                // below.
                return HomeViewModel(menuModel, activityModel) as T
            }
        }
        val provider = ViewModelProviders.of(parentFragment.let { if (it is NavHostFragment) it.parentFragment else it }!!, factory)
        return provider.get(HomeViewModel::class.java)
    }
}
