/*
 * Adapts a Dailymotion player view to the VideoPlayback contract in both directions. Commands
 * arrive through the Observer fields (mute, seek, goLive, state) and the source setter, and are
 * turned into calls on the view, converting milliseconds to the seconds the view takes. Player
 * events come back through the listener installed in init, are routed by name in onDmEventReceived
 * and pushed into the state, seek and progress subjects. Position, buffer and duration are merged
 * into progress, so those three subjects feed one combined stream.
 */
package com.galvimex.dioptra.dm

import android.util.Log
import com.dailymotion.android.player.sdk.events.PlayerEvent
import com.galvimex.dioptra.core.AdState
import com.galvimex.dioptra.core.AudioTrack
import com.galvimex.dioptra.core.PlaybackState
import com.galvimex.dioptra.core.PlayerState
import com.galvimex.dioptra.core.Progress
import com.galvimex.dioptra.core.SimpleObserver
import com.galvimex.dioptra.core.Source
import com.galvimex.dioptra.core.VideoPlayback
import com.galvimex.dioptra.core.VideoTrack
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DmPlayerPresenter(private val dmPlayerView: DmPlayerView) : VideoPlayback<String> {

  override fun onResume() {
    super.onResume()
    dmPlayerView.onResume()
  }

  override fun onPause() {
    super.onPause()
    dmPlayerView.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    dmPlayerView.destroy()
  }

  /**
   * Assigning a non-null source loads its stream right away; assigning null only clears the field
   * and leaves the current video loaded. Example: a startTime of 90000 becomes a start of 90.0
   * seconds.
   */
  override var source: Source<String>? = null
    set(value) {
      field = value
      value?.let {
        // start time is given in milliseconds, the player expects seconds
        val time = it.startTime?.let { start -> start / 1000.0 }
        (if (time != null) dmPlayerView.load(it.stream, time) else dmPlayerView.load(it.stream))
      }
    }

  /**
   * Holds the last mute value sent to the view, starting unmuted, so setMuted can skip repeated
   * values.
   */
  private var isMuted = false

  override val mute: Observer<Boolean> = object : SimpleObserver<Boolean>() {
    override fun onNext(t: Boolean) {
      setMuted(t)
    }
  }

  override val seek: Observer<Long> = object : SimpleObserver<Long>() {
    override fun onNext(t: Long) {
      // Milliseconds to seconds, e.g. 2500 becomes 2.5.
      dmPlayerView.seek(t.toDouble() / 1000L)
    }
  }

  override val goLive: Observer<Unit> = object : SimpleObserver<Unit>() {
    override fun onNext(t: Unit) {
      // Seeks to the view's own duration, the end of the stream; no conversion is needed since
      // both the duration and the seek argument are in seconds.
      dmPlayerView.seek(dmPlayerView.duration)
    }
  }

  override val state: SimpleObserver<PlaybackState> = object : SimpleObserver<PlaybackState>() {
    override fun onNext(t: PlaybackState) {
      // Only PLAYING and PAUSED drive the view; any other requested state is ignored.
      when (t) {
        PlaybackState.PLAYING -> dmPlayerView.play()
        PlaybackState.PAUSED -> dmPlayerView.pause()
        else -> Unit
      }
    }
  }

  override val videoTrack: Subject<VideoTrack> = BehaviorSubject.create()
  override val progress: BehaviorSubject<Progress> = BehaviorSubject.create()
  override val playerState: BehaviorSubject<PlayerState> = BehaviorSubject.create()
  override val availableVideoTracks: Observable<List<VideoTrack>> = BehaviorSubject.create()
  override val seekCompleted: PublishSubject<Boolean> = PublishSubject.create()
  override val playbackSpeed: BehaviorSubject<Float> = BehaviorSubject.create()

  private val currentPosition = PublishSubject.create<Long>()
  private val duration = PublishSubject.create<Long>()
  /**
   * Starts at 0 so progress can be emitted before the first "progress" event reports a buffer.
   */
  private val buffer = BehaviorSubject.createDefault(0L)
  override val availableAudioTracks: BehaviorSubject<List<AudioTrack>> = BehaviorSubject.create()
  override val audioTrack: BehaviorSubject<AudioTrack> = BehaviorSubject.create()

  init {
    dmPlayerView.setPlayerEventListener {

      onDmEventReceived(it)
    }
    // combineLatest emits only after position and duration have each emitted at least once, then
    // again on every change of any of the three.
    Observable.combineLatest(
        currentPosition,
        buffer,
        duration,
        Function3<Long, Long, Long, Progress> { currentPosition, buffer, duration ->
          Progress(currentPosition, buffer, duration)
        }
    ).subscribe(progress)
  }

  private fun setMuted(value: Boolean) {
    // Unchanged values return early, so an initial false causes no call to the view.
    if (isMuted != value) {
      isMuted = value
      if (value) {
        dmPlayerView.mute()
      } else {
        dmPlayerView.unmute()
      }
    }
  }

  override fun isPlaybackSpeedSupported(): Observable<Boolean> = Observable.just(false)

  private fun onDmEventReceived(event: PlayerEvent) {
    Log.i("DmPlayerPresenter", "event ${event.name} params ${event.payload}")
    when (event.name) {
      "apiready" -> {
        playerState.onNext(PlayerState.PREPARING)
      }
      "start" -> {
        playerState.onNext(PlayerState.PREPARING)
      }
      "progress" -> {
        // The view reports buffer and duration in seconds; they are stored as milliseconds.
        buffer.onNext(secondsToMillis(dmPlayerView.bufferedTime))
      }
      "seeked" -> {
        seekCompleted.onNext(true)
        // After a seek the position is pushed at once rather than waiting for the next timeupdate.
        currentPosition.onNext(dmPlayerView.position)
      }
      "playing" -> {
        playerState.onNext(PlayerState.READY(PlaybackState.PLAYING))
      }
      "end" -> {
        playerState.onNext(PlayerState.ENDED)
      }
      "pause" -> {
        playerState.onNext(PlayerState.READY(PlaybackState.PAUSED))
      }
      "ad_start" -> {
        playerState.onNext(PlayerState.AD(AdState.PREPARING))
      }
      "ad_end" -> {
        playerState.onNext(PlayerState.AD(AdState.ENDED))
      }
      "ad_play" -> {
        playerState.onNext(PlayerState.AD(AdState.READY))
      }
      "durationchange" -> {
        duration.onNext(secondsToMillis(dmPlayerView.duration))
      }
      "timeupdate" -> {
        currentPosition.onNext(dmPlayerView.position)
      }
      "_generic_" -> {
        // payload is a query string; the "event" parameter holds the media event name
        val params = event.payload
            .split(Regex("&")).dropLastWhile { it.isEmpty() }
            .map {
              // Pieces that are not exactly key=value are removed by the filter below; for
              // "event=waiting&foo=bar" the pairs are [event, waiting] and [foo, bar].
              val split = it.split(Regex("=")).dropLastWhile { it.isEmpty() }
              split
            }
            .filter { it.size == 2 }

        // The first "event" pair wins; media events other than waiting and error are only logged.
        val mediaEvent = params.find { it[0] == "event" }?.getOrNull(1)
        Log.i("DmPlayerPresenter", "event $mediaEvent")
        when(mediaEvent) {
          "waiting" -> {
            playerState.onNext(PlayerState.STUCK)
          }
          "error" -> {
            playerState.onNext(PlayerState.ERROR())
          }
        }
      }
    }
  }

  /**
   * Truncates toward zero, e.g. 12.3456 seconds becomes 12345 ms.
   */
  private fun secondsToMillis(seconds: Double) = (seconds * 1000L).toLong()
}
