package com.galvimex.dioptra.core

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.Subject

/**
 * Playback controls: they show the player's state and progress and report the user's commands.
 */
interface MediaControls : Lifecycle {
  val visibilityChange: Subject<VisibilityEvent>

  val screenMode: Subject<ScreenMode>

  val videoTrack: Subject<VideoTrack>

  val progress: Observer<Progress>

  val state: Observer<PlayerState>

  val videoTracks: Observer<List<VideoTrack>>

  val seekCompleted: Observer<Boolean>

  val seek: Observable<SeekEvent>

  val goLive: Observable<Unit>

  val play: Observable<PlaybackState>

  /** Relative seeks, in milliseconds. */
  val rewind: Observable<Long>

  val isMuted: Observable<Boolean>
}
