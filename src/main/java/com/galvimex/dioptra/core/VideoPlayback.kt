package com.galvimex.dioptra.core

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.Subject

/**
 * A player engine: it takes commands (source, play/pause, seek, mute, track) and reports its
 * state, progress and tracks.
 */
interface VideoPlayback<T> : Lifecycle {
  var source: Source<T>?

  val mute: Observer<Boolean>

  /** Position to seek to, in milliseconds. */
  val seek: Observer<Long>

  val goLive: Observer<Unit>

  val state: Observer<PlaybackState>

  val videoTrack: Subject<VideoTrack>

  val progress: Observable<Progress>

  val playerState: Observable<PlayerState>

  val availableVideoTracks: Observable<List<VideoTrack>>

  val seekCompleted: Observable<Boolean>

  val playbackSpeed: Subject<Float>

  val availableAudioTracks: Observable<List<AudioTrack>>

  val audioTrack: Subject<AudioTrack>

  fun isPlaybackSpeedSupported(): Observable<Boolean>
}
