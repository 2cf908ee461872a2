/*
 * Turns player state, progress and seek events into the values a media controls view shows, and
 * turns its clicks into play, mute and screen-mode changes. All wiring is built once in init:
 * outside code pushes into the input subjects, and the derived subjects hold or emit what the view
 * and player read. canUpdateProgress is the shared lock that stops player progress from
 * overwriting the seek bar and time text while the user drags. Visibility events are merged with
 * the current visible value, then a debounced branch hides soft-shown controls after the timeout.
 */
package com.galvimex.dioptra.simplecontroller

import com.galvimex.dioptra.core.AdState
import com.galvimex.dioptra.core.DefaultSchedulerProvider
import com.galvimex.dioptra.core.IMediaControlsView
import com.galvimex.dioptra.core.ISeekPresenter
import com.galvimex.dioptra.core.MediaControls
import com.galvimex.dioptra.core.PlaybackState
import com.galvimex.dioptra.core.PlayerState
import com.galvimex.dioptra.core.Progress
import com.galvimex.dioptra.core.SchedulerProvider
import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.dioptra.core.SeekEvent
import com.galvimex.dioptra.core.VideoTrack
import com.galvimex.dioptra.core.Visibility
import com.galvimex.dioptra.core.VisibilityEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import kotlin.math.abs

open class SimpleMediaControllerPresenter<SEEK : ISeekPresenter, VIEW : IMediaControlsView<SEEK>>(
    protected val view: VIEW,
    protected val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
) : MediaControls {

    companion object {
        const val DEFAULT_HIDE_TIMEOUT = 3L
    }

    /**
     * Read from the view on every access; the seek property below calls it during construction, so
     * the view must already supply its seek presenter.
     */
    protected val seekPresenter: SEEK
        get() = view.seekPresenter

    protected val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Seconds that a soft-shown controller stays visible before it is hidden again; read once,
     * when the debounce in init is built.
     */
    open val hideTimeoutInSeconds: Long = DEFAULT_HIDE_TIMEOUT

    val progressText = PublishSubject.create<String>()
    val totalText = PublishSubject.create<String>()
    val progressVisibility = BehaviorSubject.create<Boolean>()
    val playClicked = PublishSubject.create<Unit>()
    val muteClicked = PublishSubject.create<Unit>()
    val fullscreenClicked = PublishSubject.create<Unit>()
    val playbackStateSubject = BehaviorSubject.create<PlaybackState>()
    /**
     * Starts soft and hidden.
     */
    val visible = BehaviorSubject.createDefault<Visibility>(Visibility.SOFT(false))
    val playbackErrorVisibility = BehaviorSubject.createDefault(false)

    override val visibilityChange: BehaviorSubject<VisibilityEvent> = BehaviorSubject.create<VisibilityEvent>()
    override val screenMode: BehaviorSubject<ScreenMode> = BehaviorSubject.createDefault(ScreenMode.NORMAL)
    override val videoTrack: Subject<VideoTrack> = BehaviorSubject.create<VideoTrack>()
    override val progress: BehaviorSubject<Progress> = BehaviorSubject.create<Progress>()
    override val state: BehaviorSubject<PlayerState> = BehaviorSubject.create<PlayerState>()
    override val videoTracks: BehaviorSubject<List<VideoTrack>> = BehaviorSubject.create<List<VideoTrack>>()
    override val seekCompleted = PublishSubject.create<Boolean>()
    override val seek: Observable<SeekEvent> = seekPresenter.getSeekEvents()
    override val goLive = BehaviorSubject.create<Unit>()
    override val play = BehaviorSubject.create<PlaybackState>()
    override val rewind = BehaviorSubject.create<Long>()
    override val isMuted: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * True by default; any seek event sets it to false, and it becomes true again only when
     * seekCompleted emits true while the latest seek event is a Stop.
     */
    internal val canUpdateProgress = BehaviorSubject.createDefault<Boolean>(true)

    init {
        seekPresenter.getSeekEvents().map { false }
            .subscribe(canUpdateProgress)

        val isSeeking = seekPresenter.getSeekEvents()
            .map { it !is SeekEvent.Stop }

        // withLatestFrom drops seekCompleted values that arrive before any seek event, so those
        // leave the lock as it is.
        seekCompleted.withLatestFrom(isSeeking, BiFunction { seekCompleted: Boolean, isSeeking: Boolean ->
            seekCompleted && !isSeeking
        }).subscribe(canUpdateProgress)

        // Player progress is held back while the user is seeking
        val lockedProgress = progress
            .withLatestFrom(canUpdateProgress, BiFunction { progress: Progress, lock: Boolean -> progress to lock })
            .filter { (_, canUpdate) -> canUpdate }
            .map { (progress) -> progress }

        lockedProgress
            .map { timeToString(it.progress) }
            .subscribe(progressText)
        // The total time is not gated, so it keeps updating while the user seeks.
        progress
            .map { timeToString(it.duration) }
            .subscribe(totalText)
        // While seeking, the text shows the time under the thumb, e.g. progress 0.25 of a 600000
        // ms duration gives 150000 ms, "02:30"; seek events before the first progress are dropped.
        seekPresenter.getSeekEvents()
            .withLatestFrom(progress, BiFunction { event: SeekEvent, progress: Progress ->
                val time = progressToTime(event.progress, progress.duration)
                timeToString(time)
            }).subscribe(progressText)

        lockedProgress
            .subscribe(seekPresenter.progress)
        // STUCK counts as playing, READY forwards its own playback state, and every other state
        // counts as paused; repeats are dropped.
        state.map {
            when {
                it == PlayerState.STUCK -> PlaybackState.PLAYING
                it is PlayerState.READY -> it.playbackState
                else -> PlaybackState.PAUSED
            }
        }.distinctUntilChanged().subscribe(playbackStateSubject)
        // Ads that are preparing, ready or buffering force the controls hidden; ended or skipped
        // ads and errors allow soft visibility again; other states emit nothing.
        state.flatMap {
            val defaults = Observable.empty<VisibilityEvent>()
            when (it) {
                is PlayerState.AD -> {
                    when (it.adState) {
                        AdState.PREPARING, AdState.READY, AdState.BUFFERING -> Observable.just(VisibilityEvent.FORCE(false))
                        AdState.ENDED, AdState.SKIPPED -> Observable.just(VisibilityEvent.ACCEPT_SOFT)
                        else -> defaults
                    }
                }
                is PlayerState.ERROR -> Observable.just(VisibilityEvent.ACCEPT_SOFT)
                else -> defaults
            }
        }.subscribe(visibilityChange)

        // Toggles against the latest derived state; before any state arrives, a click requests
        // PLAYING.
        playClicked.map {
            if (playbackStateSubject.value == PlaybackState.PLAYING) PlaybackState.PAUSED else PlaybackState.PLAYING
        }.subscribe(play)
        state.map { it == PlayerState.PREPARING || it == PlayerState.STUCK }
            .distinctUntilChanged()
            .subscribe(progressVisibility)
        // A missing mute value counts as unmuted, so the first click mutes.
        muteClicked.map { isMuted.value != true }.subscribe(isMuted)
        fullscreenClicked
            .map {
                val mode = screenMode.value ?: ScreenMode.NORMAL
                when (mode) {
                    ScreenMode.NORMAL -> ScreenMode.FULLSCREEN
                    ScreenMode.FULLSCREEN -> ScreenMode.NORMAL
                }
            }
            .subscribe(screenMode)
        val eventWithNewVisibility = visibilityChange
            .withLatestFrom(visible, BiFunction { event: VisibilityEvent, visibility: Visibility ->
                Defaults.calculateVisibility(event, visibility)
            })

        // Visible or forced results restart the timer; only when the timeout passes with no newer
        // such result, and the last one was SOFT, is SOFT(false) emitted, so a FORCE result in
        // that window cancels the hide.
        eventWithNewVisibility
            .filter { it is Visibility.FORCE || it.isVisible }
            .debounce(hideTimeoutInSeconds, TimeUnit.SECONDS, schedulerProvider.computation())
            .filter { it is Visibility.SOFT }
            .map { Visibility.SOFT(false) }
            .subscribe(visible)
        // Every computed visibility is also applied at once; the branch above only adds the
        // delayed hide.
        eventWithNewVisibility.subscribe(visible)
        // IDLE is skipped, so the error flag keeps its last value until a non-idle state arrives.
        state.filter { it != PlayerState.IDLE }
            .map { it is PlayerState.ERROR }
            .subscribe(playbackErrorVisibility)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Takes milliseconds, e.g. 3725000 gives 1 h 2 min 5 s, "01:02:05"; the hours field appears
     * only when nonzero.
     */
    open fun timeToString(time: Long): String {
        val absTime = abs(time)
        val hours = absTime / 3_600_000
        val minutes = absTime % 3_600_000 / 60_000
        val seconds = absTime % 60_000 / 1000
        // The minus sign is left out when every shown field is zero, so -500 prints "00:00" while
        // -61000 prints "-01:01".
        val sign = if (time < 0 && (hours != 0L || minutes != 0L || seconds != 0L)) "-" else ""

        return if (hours > 0) {
            String.format("%s%02d:%02d:%02d", sign, hours, minutes, seconds)
        } else {
            String.format("%s%02d:%02d", sign, minutes, seconds)
        }
    }

    /**
     * Scales a 0..1 seek fraction by the total in milliseconds, truncating toward zero.
     */
    private fun progressToTime(progress: Float, total: Long) = (progress * total).toLong()
}
