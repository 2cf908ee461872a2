/*
 * Shows a playlist of videos as a vertical list and moves one shared player view into whichever
 * cell is current. The playlist comes from the navigation arguments, either as a ready list of
 * videos or as a deep-link entity that the view model loads into a single-item list. The snap
 * helper, item clicks and playback completion all end in movePlayer, which records the player's
 * position in its view tag. Fullscreen moves the player out of its cell into the activity's
 * content root and back. When playback ends in fullscreen, the next video starts only after the
 * configuration change caused by leaving fullscreen.
 */
package com.cylario.media.video.playlist

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.playlist.cells.VideoPlaylistCell
import com.cylario.media.video.playlist.util.MilanGravitySnapHelper
import com.cylario.media.video.playlist.util.Orientation
import com.cylario.media.video.playlist.util.VideoOrientationListener
import com.cylario.media.video.playlist.view.MilanVideoView
import com.galvimex.coreui.BaseActivity
import com.galvimex.coreui.fragments.BaseTypedRecyclerFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.setImmersiveMode
import com.galvimex.dioptra.core.PlayerState
import com.galvimex.dioptra.core.ScreenMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

class VideoPlaylistFragment : BaseTypedRecyclerFragment<VideoPlaylistCell>() {

    private val drawerRepo: DrawerMenuRepository by inject()
    private val videoUiMapper: VideoUIMapper by inject()

    /**
     * Holds the video loaded by id; when the arguments carry no video list, it supplies the
     * details for every position.
     */
    private var newsDetails: VideoEntity? = null
    /**
     * Subscription to the player's state stream, created in createPlayerView and disposed in
     * onDestroyView.
     */
    private var completePlaybackDisposable: Disposable? = null

    /**
     * The activity's android.R.id.content view, which hosts the player while it is fullscreen.
     */
    private lateinit var rootContainer: ViewGroup
    private lateinit var playerView: MilanVideoView

    /**
     * The cell container the player left when entering fullscreen, so leaving fullscreen can put
     * it back; null at all other times.
     */
    private var playerParent: ViewGroup? = null
    private var isFullScreen = false

    /**
     * Set when playback ends in fullscreen, so that onConfigurationChanged advances to the next
     * video instead of onPlaybackCompleted.
     */
    private var needToWaitRotation = false
    private lateinit var gravitySnapHelper: MilanGravitySnapHelper

    private val playlist: VideoPlaylistArgs
        get() = args.playlist

    private val linearLayoutManager: LinearLayoutManager
        get() = contentView.contentRecyclerView.layoutManager as LinearLayoutManager

    override val viewModel get() = super.viewModel as VideoPlaylistViewModel
    /**
     * The factory ignores modelClass and always builds a VideoPlaylistViewModel, which
     * ViewModelProviders keeps in this fragment's store.
     */
    override fun createViewModel(): VideoPlaylistViewModel {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoPlaylistViewModel() as T
        }).get(VideoPlaylistViewModel::class.java)
    }

    override fun getLayoutId(): Int = com.cylario.media.R.layout.common_fragment_recycler_frame_header

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootContainer = requireActivity().findViewById(android.R.id.content)

        val headerContainer = view.findViewById<ViewGroup>(com.cylario.media.R.id.header_container)
        // Inflates the back toolbar straight into the header container (attachToRoot is true).
        LayoutInflater.from(view.context).inflate(com.cylario.media.R.layout.include_toolbar_back, headerContainer, true)

        view.findViewById<View>(com.cylario.media.R.id.toolbar).let { toolbar ->
            toolbar.setBackgroundResource(com.cylario.media.R.color.app_black)
            toolbar.findViewById<View>(com.cylario.media.R.id.burgerIcon).setOnClickListener {
                findNavController().navigateUp()
            }

            // Created disabled; onDestroyView disables it again, so this lateinit must be set
            // before the view is destroyed.
            orientationEventListener = VideoOrientationListener(view.context).apply { disable() }
            // Waits for the toolbar to be measured so that its height can become the list's top
            // padding.
            toolbar.doOnPreDraw {
                setupRecycler(toolbar.height)
            }
        }

        // Deep-link path: replaces the list with the single loaded video and tries to place the
        // player in cell 0.
        viewModel.videoDetails.nonNullObserve(this) {
            newsDetails = it
            viewModel.setupData(listOf(it))
            movePlayer(0)
        }
    }

    /**
     * Invoked by the snap helper when a cell settles and directly by handleItemClick; it
     * re-enables the snapping that handleItemClick turned off.
     */
    private val snapListener = object : MilanGravitySnapHelper.SnapListener {
        override fun onSnap(position: Int) {
            movePlayer(position)
            gravitySnapHelper.enabled = true
        }
    }

    private fun createPlayerView() {
        playerView = MilanVideoView(requireContext()).apply {
            // Binds the player to the view lifecycle rather than the fragment lifecycle.
            setLifecycle(viewLifecycleOwner.lifecycle)

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // isFullScreen changes only in toggleFullScreen, which is reached through this
            // listener.
            screenModeListener = { toggleFullScreen(it == ScreenMode.FULLSCREEN) }

            // Switches to the main thread because onPlaybackCompleted touches views and the list.
            completePlaybackDisposable = playerState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it == PlayerState.ENDED) onPlaybackCompleted()
                    }
        }
    }

    /**
     * Acts only when the orientation disagrees with the current mode: LANDSCAPE while windowed
     * enters fullscreen, PORTRAIT while fullscreen leaves it, and the other two cases return.
     */
    fun changePlayerOrientation(orientation: Orientation) {
        when {
            orientation == Orientation.LANDSCAPE && isFullScreen -> return
            orientation == Orientation.PORTRAIT && !isFullScreen -> return
            else -> playerView.setFullScreen(orientation == Orientation.LANDSCAPE)
        }
    }

    fun toggleFullScreen(fullScreen: Boolean) {
        // The drawer is locked while the player is fullscreen.
        drawerRepo.setDrawerEnabled(!fullScreen)

        gravitySnapHelper.attachToRecyclerView(contentView.contentRecyclerView)

        if (fullScreen) {
            // Saves the player's cell container so the else branch can reattach the player there.
            playerParent = playerView.parent as? ViewGroup
            if (playerParent != null) {
                // An exception thrown while detaching is swallowed.
                try {
                    playerParent?.removeView(playerView)
                } catch (e: Throwable) {
                    //ignore
                }
            }
            rootContainer.addView(playerView)

            requireActivity().run {
                // SENSOR_LANDSCAPE allows either landscape rotation.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                setImmersiveMode(true)
            }

        } else {
            rootContainer.removeView(playerView)

            // If no parent was saved, the player stays detached until movePlayer places it again.
            playerParent?.addView(playerView)
            playerParent = null

            (requireActivity() as BaseActivity).run {
                // Hands the orientation back to BaseActivity's requestScreenOrientation.
                requestScreenOrientation()
                setImmersiveMode(false)
            }
        }

        isFullScreen = fullScreen
    }

    override fun onStart() {
        super.onStart()
        // Reapplies immersive mode when the fragment comes back while the player is still
        // fullscreen.
        if (isFullScreen) {
            requireActivity().setImmersiveMode(true)
        }
    }

    override fun onBackPressed(): Boolean {
        return when {
            // Back leaves fullscreen and consumes the event instead of leaving the screen.
            isFullScreen -> {
                playerView.setFullScreen(false)
                return true
            }
            else -> super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        completePlaybackDisposable?.dispose()
        orientationEventListener.disable()
        super.onDestroyView()
    }

    private fun onPlaybackCompleted() {
        // The tag is the adapter position set by movePlayer; RecyclerView.NO_POSITION (-1) if the
        // player was never placed.
        val position = playerView.tag as? Int ?: RecyclerView.NO_POSITION

        // Counts only when a next item exists: with 5 items, position 3 qualifies and position 4,
        // the last, does not.
        if (position >= 0 && position < (adapter.itemCount - 1)) {
            analytics.trackNextVideo()
        }

        // Leaving full screen rotates the screen; the next video is started in onConfigurationChanged
        if (isFullScreen) {
            playerView.setFullScreen(false)
            needToWaitRotation = true
        }

        // When the rotation flag is set, the advance is left to onConfigurationChanged.
        if (!needToWaitRotation && position >= 0 && position < (adapter.itemCount - 1)) {
            handleItemClick(position + 1)
        }
    }

    fun setupRecycler(recyclerPadding: Int) {
        // The player must exist before any data or scroll callback can call movePlayer.
        createPlayerView()
        when {
            // A video list wins over a deep-link entity; with neither, no data is loaded.
            playlist.videos != null -> viewModel.setupData(playlist.videos!!)
            playlist.deepLinkEntity != null -> viewModel.loadVideoById(playlist.deepLinkEntity!!)
        }

        contentView.apply {
            setPadding(paddingLeft, recyclerPadding, paddingRight, paddingBottom)
            setBackgroundResource(com.cylario.media.R.color.app_black)
            contentRefreshLayout?.isEnabled = false
            gravitySnapHelper = MilanGravitySnapHelper(contentRecyclerView, snapListener)
            // Scrolls to the starting item, and the posted movePlayer runs after layout has bound
            // that item's holder.
            linearLayoutManager.scrollToPositionWithOffset(playlist.position, 0)
            contentRecyclerView.run {
                post { movePlayer(playlist.position) }

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Any scroll that comes to rest turns snapping back on.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            gravitySnapHelper.enabled = true
                        }
                    }
                })
            }
        }

        viewModel.apply {
            // A click scrolls to the item and moves the player there; a premium video with no
            // signed-in account opens the login screen.
            onClicked.observe(viewLifecycleOwner, Observer {
                linearLayoutManager.scrollToPositionWithOffset(it, 0)
                movePlayer(it)

                val details = if (playlist.videos != null) {
                    playlist.videos?.getOrNull(it)
                } else {
                    newsDetails
                }
                if (details != null && details.isPremium && profileRepository.account.value == null) {
                    findNavController().safeNavigate(com.cylario.media.R.id.action_videoPlaylistFragment_to_loginWebFragment)
                }
            })
        }
    }

    private fun handleItemClick(position: Int) {
        // Snapping is off during this programmatic scroll so the snap helper does not pull the
        // list back.
        gravitySnapHelper.enabled = false
        if (position > 0) {
            // Scrolls down by the previous cell's height, so advancing to 3 uses holder 2's
            // height; nothing scrolls if that holder is not bound.
            contentView.contentRecyclerView.findViewHolderForAdapterPosition(position - 1)?.let {
                contentView.contentRecyclerView.smoothScrollBy(0, it.itemView.height)
            }
        }

        snapListener.onSnap(position)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag is cleared first, so each playback end advances at most once.
        if (needToWaitRotation) {
            needToWaitRotation = false
            val position = playerView.tag as? Int ?: RecyclerView.NO_POSITION
            if (position >= 0 && position < (adapter.itemCount - 1)) {
                handleItemClick(position + 1)
            }
        }
    }

    private fun movePlayer(position: Int) {
        // Returns early when the target cell is not bound or has no player container.
        val holder =
                contentView.contentRecyclerView.findViewHolderForAdapterPosition(position) ?: return

        val playerContainer = holder.itemView.findViewById<ViewGroup>(com.cylario.media.R.id.playerContainer) ?: return

        // Returns if the player is already at this position, so the current video is not reloaded.
        if (playerView.tag as? Int == position) return

        (playerView.parent as? ViewGroup)?.run {
            removeView(playerView)
        }

        // The tag is set before the premium check, so a locked cell still counts as current while
        // the player stays detached.
        playerView.tag = position

        val videoDetails = if (playlist.videos != null) {
            playlist.videos?.getOrNull(position)
        } else {
            newsDetails
        }

        // Premium videos are not attached for users without an account.
        if (videoDetails != null && videoDetails.isPremium && viewModel.profileRepository.account.value == null) return

        playerContainer.addView(playerView)

        videoDetails?.let {
            playerView.setVideoUi(videoUiMapper.mapVideo(videoDetails))

            // Reports the source from the navigation arguments together with the video shown.
            analytics.trackVideoDetails(args.playlist.source, videoDetails)
        }
    }

    /**
     * Parses the arguments bundle again on every access and throws if the fragment has no
     * arguments.
     */
    private val args: VideoPlaylistFragmentArgs inline get() = VideoPlaylistFragmentArgs.fromBundle(arguments ?: throw IllegalArgumentException("Required value was null."))

    /**
     * Created in onViewCreated; changePlayerOrientation is the method that turns orientations into
     * fullscreen changes.
     */
    lateinit var orientationEventListener: VideoOrientationListener
}
