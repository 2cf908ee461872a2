/*
 * Hosts the video playback controls overlay: it inflates its layout, feeds button clicks and
 * touches into MilanMediaControllerPresenter as stream inputs, and draws the presenter's output
 * streams back onto the widgets. Touches count as activity through KEEP events, and short taps
 * send SOFT_TOGGLE. The quality picker panel and the main controls panel take turns on screen.
 * Declaration order matters: the first init inflates the layout before any lookup, and the second
 * init subscribes only after presenter and qualityAdapter exist.
 */
package com.cylario.media.video.playlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.media.R
import com.cylario.media.video.common.VideoUI
import com.jakewharton.rxbinding3.view.clicks
import com.galvimex.dioptra.core.IMediaControlsView
import com.galvimex.dioptra.core.MediaControlsPresenterProvider
import com.galvimex.dioptra.core.PlaybackState
import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.dioptra.core.VideoTrack
import com.galvimex.dioptra.core.VisibilityEvent
import com.galvimex.dioptra.simplecontroller.SeekBarPresenter
import com.galvimex.dioptra.simplecontroller.SeekBarViewImpl
import com.galvimex.dioptra.simplecontroller.VideoTrackAdapter
import com.galvimex.dioptra.simplecontroller.asTextObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class MilanControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMediaControlsView<SeekBarPresenter>,
    MediaControlsPresenterProvider<MilanMediaControllerPresenter> {

    private val disposables = CompositeDisposable()

    // the layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.video_controller_view, this)
    }

    // ui
    private val mediaControlsPanel: View = findViewById(R.id.mediaControlsPanel)
    private val qualityPickerPanel: View = findViewById(R.id.qualityPickerPanel)
    private val playPause: ImageView = findViewById(R.id.play)
    /**
     * Opening the quality picker hides the main controls panel. The close button and a hide from
     * presenter.visible both swap them back.
     */
    private val quality: ImageView = findViewById<ImageView>(R.id.qualityButton).apply {
        setOnClickListener {
            qualityPickerPanel.isVisible = true
            mediaControlsPanel.isVisible = false
        }
    }
    private val fullscreen: ImageView = findViewById(R.id.fullScreenButton)
    /**
     * Touch-down coordinates, recorded in both onInterceptTouchEvent and onTouchEvent, are
     * compared on ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val seekBar: SeekBar = findViewById(R.id.seekBar)
    private val totalTime: TextView = findViewById(R.id.totalTime)
    private val progress: ProgressBar = findViewById(R.id.progress)
    private val controls: View = findViewById(R.id.controls_panel)

    private val liveLabel: TextView = findViewById(R.id.liveLabel)
    private val premiumLabel: TextView = findViewById(R.id.premiumLabel)

    private val playbackErrorView: View = findViewById(R.id.playbackErrorView)
    /**
     * Starts unmuted and flips on each muteClicked emission. The setter reads the new value, so
     * the icon matches the field. muteButton is assigned only in the second init, so the setter
     * must not run before then.
     */
    private var isMuted = false
        set(value) {
            field = value
            muteButton.setImageResource(
                if (isMuted) R.drawable.ic_video_mute
                else R.drawable.ic_video_unmute
            )
        }

    /**
     * Goes through the button's click so that toggles started in code take the same debounced
     * fullScreenClicked path.
     */
    fun toggleFullScreen() {
        fullscreen.performClick()
    }

    /**
     * The seek bar and total time follow entity.isLive, and the live label follows videoUI.isLive.
     * isInvisible keeps their space in the layout.
     */
    fun setVideoUi(videoUI: VideoUI) {
        val live = videoUI.entity.isLive
        seekBar.isInvisible = live
        totalTime.isInvisible = live
        liveLabel.isVisible = videoUI.isLive
        premiumLabel.isVisible = videoUI.isPremium
    }

    /**
     * Unlike the VideoUI overload, a single isLive flag drives both the hidden seek widgets and
     * the live label.
     */
    fun setVideoUi(media: MediaEntity) {
        val live = media.isLive
        seekBar.isInvisible = live
        totalTime.isInvisible = live
        liveLabel.isVisible = live
        premiumLabel.isVisible = media.isPremium
    }

    // data sources
    override val seekPresenter: SeekBarPresenter = SeekBarPresenter(SeekBarViewImpl(seekBar))
    /**
     * Built with this view while the view is still being constructed. It is declared before the
     * second init so that block can subscribe to it.
     */
    override val presenter: MilanMediaControllerPresenter =
        MilanMediaControllerPresenter(this@MilanControllerView)

    private val qualityAdapter = VideoTrackAdapter()
    private val muteButton: ImageView

    // callbacks
    var screenModeListener: (ScreenMode) -> Unit = {}

    /**
     * Always returns true, so touches on the overlay never pass through to views behind it.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            // Example: with touchSlop 8, a release 5 px right and 3 px down from the touch-down
            // counts as a tap, while 10 px on either axis does not.
            if (abs(ev.x - downX) < touchSlop &&
                abs(ev.y - downY) < touchSlop
            ) {
                // if it was a tap - make the visibility change
                presenter.visibilityChange.onNext(VisibilityEvent.SOFT_TOGGLE)
            }
        }
        // Sent for every event, after any SOFT_TOGGLE, so each touch counts as activity for the
        // presenter.
        presenter.visibilityChange.onNext(VisibilityEvent.KEEP)
        return true
    }

    /**
     * Records the down point here too, because when a child takes the gesture onTouchEvent never
     * sees ACTION_DOWN. Emitting KEEP here also counts touches on child buttons as activity.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        presenter.visibilityChange.onNext(VisibilityEvent.KEEP)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Forwards to the parent without calling super, so children cannot stop this view's
     * onInterceptTouchEvent from seeing later events.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    init {
        val recycler = findViewById<RecyclerView>(R.id.streamQualityList)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = qualityAdapter
        muteButton = findViewById(R.id.muteButton)
        // The 100 ms debounce emits only once the clicks stop, so a burst of quick clicks yields a
        // single muteClicked.
        muteButton.clicks()
            .debounce(100L, TimeUnit.MILLISECONDS)
            .subscribe(presenter.muteClicked)
        qualityAdapter.setOnTrackSelectedListener(object : VideoTrackAdapter.OnTrackSelectedListener {
            override fun onTrackSelected(track: VideoTrack) {
                presenter.videoTrack.onNext(track)
            }
        })

        findViewById<View>(R.id.closeQualityPicker).setOnClickListener {
            qualityPickerPanel.isVisible = false
            mediaControlsPanel.isVisible = true
        }

        presenter.timeLeftText.subscribe(totalTime.asTextObserver())
        disposables += presenter.videoTracks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The quality button shows only when isTrackSelectionAvailable finds more than one
                // non-adaptive track.
                quality.isVisible = isTrackSelectionAvailable(it)
                qualityAdapter.setTracks(it)
            }
        playPause.clicks().debounce(100, TimeUnit.MILLISECONDS)
            .subscribe(presenter.playClicked)
        fullscreen.clicks().debounce(100, TimeUnit.MILLISECONDS)
            .subscribe(presenter.fullScreenClicked)
        disposables += presenter.muteClicked
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isMuted = !isMuted }
        disposables += presenter.screenMode
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    ScreenMode.FULLSCREEN -> {
                        fullscreen.setImageResource(R.drawable.ic_video_normalscreen)
                        screenModeListener.invoke(it)
                    }
                    ScreenMode.NORMAL -> {
                        fullscreen.setImageResource(R.drawable.ic_video_fullscreen)
                        screenModeListener.invoke(it)
                    }
                }
            }
        disposables += presenter.playbackStateSubject.subscribe {
            playPause.setImageResource(
                if (it == PlaybackState.PLAYING) R.drawable.ic_video_controller_pause
                else R.drawable.ic_video_controller_play
            )
        }
        disposables += presenter.progressVisibility.subscribe {
            progress.isVisible = it
        }
        // Hiding the controls also switches back to the main panel, so the next show never opens
        // on the quality picker.
        disposables += presenter.visible
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                controls.isVisible = it.isVisible
                if (!it.isVisible) {
                    qualityPickerPanel.isVisible = false
                    mediaControlsPanel.isVisible = true
                }
            }
        disposables += presenter.videoTrack
            .subscribe { qualityAdapter.setSelectedTrack(it) }
        disposables += presenter.playbackErrorVisibility
            .subscribe { playbackErrorView.isVisible = it }
    }

    /**
     * Counts only non-adaptive tracks. [adaptive, 720p, 1080p] gives 2 and returns true,
     * [adaptive, 720p] gives 1 and returns false, and an empty list returns false.
     */
    private fun isTrackSelectionAvailable(tracks: List<VideoTrack>) =
        tracks.asSequence()
            .filter { !it.isAdaptive }
            .count() > 1
}
