/*
 * Builds a media controller overlay from an inflated layout and wires every widget to a
 * SimpleMediaControllerPresenter in both directions. Clicks, track picks and taps flow into the
 * presenter's subjects, and the presenter's streams (playback state, texts, tracks, visibility,
 * mute, screen mode, errors) flow back to update icons and panel visibility. The seek bar gets its
 * own SeekBarPresenter. Touch handling shares the down coordinates between interception and the
 * view's own handling to tell taps from drags.
 */
package com.galvimex.dioptra.simplecontroller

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.dioptra.core.IMediaControlsView
import com.galvimex.dioptra.core.MediaControlsPresenterProvider
import com.galvimex.dioptra.core.PlaybackState
import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.dioptra.core.VideoTrack
import com.galvimex.dioptra.core.VisibilityEvent
import com.galvimex.dioptra.simplecontroller.rx.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SimpleControllerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        IMediaControlsView<SeekBarPresenter>,
        MediaControlsPresenterProvider<SimpleMediaControllerPresenter<SeekBarPresenter, IMediaControlsView<SeekBarPresenter>>> {
    /**
     * Scaled touch slop in pixels; downX and downY hold the last ACTION_DOWN position, written by
     * both onInterceptTouchEvent and onTouchEvent.
     */
    private val touchSlop: Int
    private var downX: Float = 0F
    private var downY: Float = 0F
    private val disposables = CompositeDisposable()
    private val qualityAdapter = VideoTrackAdapter()

    private val mediaControlsPanel: View
    private val qualityPickerPanel: View

    private val playPause: ImageView
    private val quality: ImageView
    private val fullscreen: ImageView
    private val seekBar: SeekBar
    private val currentTime: TextView
    private val totalTime: TextView
    private val progress: ProgressBar
    private val controls: View
    private val playbackErrorView: View
    private val muteButton: ImageView

    override val seekPresenter: SeekBarPresenter
    override val presenter: SimpleMediaControllerPresenter<SeekBarPresenter, IMediaControlsView<SeekBarPresenter>>

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop

        // The layout must be inflated into this view before any findViewById below can resolve its
        // children.
        View.inflate(context, R.layout.dioptra_simple_controller_view, this)
        mediaControlsPanel = findViewById(R.id.mediaControlsPanel)
        qualityPickerPanel = findViewById(R.id.qualityPickerPanel)
        playPause = findViewById(R.id.play)
        quality = findViewById(R.id.qualityButton)
        // The quality picker and the media controls occupy the same area, so opening one hides the
        // other; closeQualityPicker and hiding the controls swap them back.
        quality.setOnClickListener {
            qualityPickerPanel.visibility = View.VISIBLE
            mediaControlsPanel.visibility = View.GONE
        }
        fullscreen = findViewById(R.id.fullScreenButton)
        seekBar = findViewById<SeekBar>(R.id.seekBar)
        currentTime = findViewById(R.id.currentTime)
        totalTime = findViewById(R.id.totalTime)
        progress = findViewById(R.id.progress)
        controls = findViewById(R.id.controls_panel)
        playbackErrorView = findViewById(R.id.playbackErrorView)
        muteButton = findViewById(R.id.muteButton)

        // seekPresenter is assigned first so that it is already initialized when this view is
        // handed to the presenter's constructor.
        seekPresenter = SeekBarPresenter(SeekBarViewImpl(seekBar))
        presenter = SimpleMediaControllerPresenter(this)

        findViewById<RecyclerView>(R.id.streamQualityList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = qualityAdapter
            // A picked track goes into presenter.videoTrack, whose subscription further down feeds
            // it back to the adapter as the selected track.
            qualityAdapter.setOnTrackSelectedListener(object : VideoTrackAdapter.OnTrackSelectedListener {
                override fun onTrackSelected(track: VideoTrack) {
                    presenter.videoTrack.onNext(track)
                }
            })
        }
        findViewById<View>(R.id.closeQualityPicker).setOnClickListener {
            qualityPickerPanel.visibility = View.GONE
            mediaControlsPanel.visibility = View.VISIBLE
        }

        presenter.progressText.subscribe(currentTime.asTextObserver())
        presenter.totalText.subscribe(totalTime.asTextObserver())
        disposables += presenter.videoTracks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The quality button shows only with more than one non-adaptive track, so
                    // [adaptive, 720p] counts 1 and hides it, while [720p, 1080p] counts 2 and
                    // shows it.
                    quality.visibility = if (isTrackSelectionAvailable(it)) View.VISIBLE else View.GONE
                    qualityAdapter.setTracks(it)
                }

        // Clicks closer than 100 ms apart collapse into one, sent after the quiet period.
        clicks(playPause).debounce(100, TimeUnit.MILLISECONDS).subscribe(presenter.playClicked)
        disposables += presenter.playbackStateSubject
                .subscribe {
                    playPause.setImageResource(
                            if (it == PlaybackState.PLAYING) {
                                R.drawable.dioptra_ic_controls_pause
                            } else {
                                R.drawable.dioptra_ic_controls_play
                            }
                    )
                }

        disposables += presenter.progressVisibility.subscribe {
            progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Hiding the controls also closes the quality picker, so the next time they appear they
        // open on the media controls panel.
        disposables += presenter.visible
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    controls.visibility = if (it.isVisible) View.VISIBLE else View.GONE
                    if (!it.isVisible) {
                        qualityPickerPanel.visibility = View.GONE
                        mediaControlsPanel.visibility = View.VISIBLE
                    }
                }
        disposables += presenter.videoTrack.subscribe {
            qualityAdapter.setSelectedTrack(it)
        }

        disposables += presenter.playbackErrorVisibility.subscribe {
            playbackErrorView.visibility = if (it) View.VISIBLE else View.GONE
        }
        disposables += presenter.isMuted.subscribe {
            val drawable = if (it) {
                R.drawable.dioptra_ic_controls_volume_off
            } else {
                R.drawable.dioptra_ic_controls_volume_on
            }
            muteButton.setImageResource(drawable)
        }
        clicks(muteButton).debounce(100, TimeUnit.MILLISECONDS).subscribe(presenter.muteClicked)

        disposables += presenter.screenMode
                .subscribe {
                    when (it) {
                        ScreenMode.NORMAL -> fullscreen.setImageResource(R.drawable.dioptra_ic_controls_fullscreen)
                        ScreenMode.FULLSCREEN -> fullscreen.setImageResource(R.drawable.dioptra_ic_controls_fullscreen_exit)
                    }
                }
        clicks(fullscreen).debounce(100, TimeUnit.MILLISECONDS).subscribe(presenter.fullscreenClicked)
    }

    // A tap that stays within the touch slop toggles the soft visibility of the controls.
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Recording the down point here as well covers the case where no child consumed the touch
        // and onInterceptTouchEvent was skipped.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        // Only an up event within the slop on both axes counts as a tap; a drag ends with no
        // toggle.
        if (ev.action == MotionEvent.ACTION_UP && abs(ev.x - downX) < touchSlop && abs(ev.y - downY) < touchSlop) {
            presenter.visibilityChange.onNext(VisibilityEvent.SOFT_TOGGLE)
        }
        // KEEP is sent for every touch event, including after a toggle on the same up event.
        presenter.visibilityChange.onNext(VisibilityEvent.KEEP)
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Interception runs before children get the event, so the down point is captured even when
        // a child such as the seek bar consumes the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        presenter.visibilityChange.onNext(VisibilityEvent.KEEP)
        // Deferring to the superclass means this view normally doesn't steal touches from its
        // children; it only observes them.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Forwarding only to the parent, without calling super, leaves this view's own intercept flag
     * unset, so onInterceptTouchEvent keeps seeing events even while a child disallows
     * interception.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    private fun isTrackSelectionAvailable(tracks: List<VideoTrack>): Boolean {
        return tracks.asSequence()
                .filter { !it.isAdaptive }
                .count() > 1
    }
}
