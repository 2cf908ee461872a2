/*
 * Connects a controller and a playback at construction time. User-input streams go from the
 * controller to playback commands, and playback state streams go back to the controller. Most
 * deliveries move to the ui scheduler. The presenter also derives keepScreenState, which replays
 * the latest flag for whether the screen should stay on. Both objects must already expose their
 * streams and subjects when the presenter is built.
 */
package com.galvimex.dioptra.core

import io.reactivex.subjects.BehaviorSubject

open class VideoPlayerPresenter<CONTROLLER : MediaControls, SOURCE_TYPE, PLAYBACK : VideoPlayback<SOURCE_TYPE>>(
    val controller: CONTROLLER,
    val playback: PLAYBACK,
    val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()) : Lifecycle {

  val keepScreenState = BehaviorSubject.create<Boolean>()

  init {
    with(controller) {
      play
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.state)

      videoTrack
          .distinctUntilChanged()
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.videoTrack)

      // Only Stop events seek, and the stop value is scaled by the duration: 0.25 with a duration
      // of 200000 seeks to 200000 * 0.25 = 50000. Events arriving before any progress are dropped
      // by withLatestFrom.
      seek
          .filter { it is SeekEvent.Stop }
          .map { it.progress }
          .withLatestFrom(playback.progress) { seek, progress -> (seek * progress.duration).toLong() }
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.seek)

      // Rewind adds an offset to the current position and clamps at 0, so -10000 from 4000 seeks
      // to 0.
      rewind
          .withLatestFrom(playback.progress) { rewind, progress -> Math.max(progress.progress + rewind, 0L) }
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.seek)

      goLive
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.goLive)

      isMuted
          .observeOn(schedulerProvider.ui())
          .subscribe(playback.mute)
    }

    with(playback) {
      playerState
          .observeOn(schedulerProvider.ui())
          .subscribe(controller.state)

      availableVideoTracks
          .observeOn(schedulerProvider.ui())
          .subscribe(controller.videoTracks)

      videoTrack
          .distinctUntilChanged()
          .observeOn(schedulerProvider.ui())
          .subscribe(controller.videoTrack)

      // Unlike the other links, this one is not moved to the ui scheduler, so it arrives on
      // whatever thread seekCompleted emits on.
      seekCompleted
          .subscribe(controller.seekCompleted)

      progress
          .distinctUntilChanged()
          .observeOn(schedulerProvider.ui())
          .subscribe(controller.progress)

        // True while preparing or stuck, while an ad is buffering, preparing or ready, or while
        // READY and playing; every other state emits false.
        playerState.map {
            (it == PlayerState.PREPARING || it == PlayerState.STUCK) ||
                (it is PlayerState.AD && when (it.adState) {
                    AdState.BUFFERING, AdState.PREPARING, AdState.READY -> true
                    else -> false
                }) ||
                (it is PlayerState.READY && it.playbackState == PlaybackState.PLAYING)
        }
                .observeOn(schedulerProvider.ui())
                .subscribe(keepScreenState)
    }
  }
    fun setFullscreen(isFullscreen: Boolean) {
        controller.screenMode.onNext(if (isFullscreen) ScreenMode.FULLSCREEN else ScreenMode.NORMAL)
    }
}
