/*
 * Keeps a single process-wide client of a media browser service and relays playback commands to a
 * MediaControllerCompat. It mirrors connection, player state, current track and volume into
 * LiveData. Construction connects at once, and onConnected builds the controller, registers its
 * callback and a settings observer, then publishes the volume. Every command and volume read is
 * skipped while isConnected is not true, which also keeps the lateinit controller from being read
 * before onConnected sets it. Callbacks post their values, so observers see them on the main
 * thread a little later.
 */
package com.cylario.radio

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData

import com.cylario.core.radio.PlayerState
import com.cylario.core.radio.RadioManager
import com.cylario.core.radio.TrackEntity
import com.cylario.core.radio.TrackSource
import com.cylario.radio.service.player.toTrackEntity
import com.cylario.radio.service.player.exoplayer.ExoPlayerStateMapper
import com.cylario.radio.service.player.exoplayer.VolumeContentObserver

class RadioManagerImpl(
    private val application: Application,
    private val trackSource: TrackSource,
    serviceComponent: ComponentName
) : RadioManager {
    /**
     * The no-argument Handler binds to the looper of the thread that builds this instance, so that
     * thread needs one.
     */
    private val volumeObserver = VolumeContentObserver(application, Handler())

    /**
     * The same LiveData object as the observer's, so values posted here by onConnected and
     * onAudioInfoChanged land alongside the observer's own updates.
     */
    override val volume = volumeObserver.volume

    override val isConnected = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read from the browser directly; MediaBrowserCompat only provides a root while connected.
     */
    override val rootMediaId: String
        get() = mediaBrowser.root

    override val playerState = MutableLiveData<PlayerState>().apply { value = PlayerState.STATE_NONE }
    override val currentTrack = MutableLiveData<TrackEntity>()

    /**
     * Stopped, error and none count as stopped; paused, buffering and playing do not.
     */
    override val isStopped: Boolean
        get() = playerState.value == PlayerState.STATE_STOPPED ||
            playerState.value == PlayerState.STATE_ERROR ||
            playerState.value == PlayerState.STATE_NONE

    private val mediaBrowser: MediaBrowserCompat
    /**
     * Assigned only in onConnected; every use is behind isConnected(), so it is never read before
     * then.
     */
    private lateinit var mediaController: MediaControllerCompat
    private val stateMapper = ExoPlayerStateMapper()
    /**
     * Kept as a field so onSessionDestroyed can reuse its suspension handling.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(application)

    companion object {
        // Double-checked locking: @Volatile makes the published instance visible across threads,
        // and the second check inside synchronized stops two threads from both constructing one.
        // Arguments to later calls are ignored once an instance exists.
        @Volatile
        private var instance: RadioManager? = null

        fun getInstance(
            application: Application,
            trackSource: TrackSource,
            serviceComponent: ComponentName
        ) = instance ?: synchronized(this) {
            instance ?: RadioManagerImpl(application, trackSource, serviceComponent).also { instance = it }
        }
    }

    init {
        mediaBrowser = MediaBrowserCompat(
            application, serviceComponent,
            mediaBrowserConnectionCallback, null
        )
        // Connection is asynchronous; commands issued before onConnected are dropped.
        mediaBrowser.connect()
    }

    override fun requirePlay(track: TrackEntity) {
        // The track is stored even while disconnected, though its play command is then lost; the
        // media id sent is the track id as a string.
        trackSource.setTrack(track)
        currentTrack.value = track
        if (isConnected()) {
            mediaController.transportControls.playFromMediaId(track.id.toString(), null)
        }
    }

    override fun pause() {
        if (isConnected()) {
            mediaController.transportControls.pause()
        }
    }

    override fun stop() {
        if (isConnected()) {
            mediaController.transportControls.stop()
        }
    }

    override fun resume() {
        if (isConnected()) {
            // After an error a plain play() is not used: the stored track is replayed through
            // requirePlay, with play() only as the fallback when no track is known.
            if (playerState.value == PlayerState.STATE_ERROR) {
                val track = currentTrack.value
                if (track != null) {
                    requirePlay(track)
                } else {
                    mediaController.transportControls.play()
                }
            } else {
                mediaController.transportControls.play()
            }
        }
    }

    override fun togglePlay() {
        if (isConnected()) {
            // Buffering counts as playing, so toggling pauses it; every other state, including
            // stopped, error and none, goes to resume.
            if (playerState.value == PlayerState.STATE_BUFFERING ||
                playerState.value == PlayerState.STATE_PLAYING) {
                pause()
            } else {
                resume()
            }
        }
    }

    override fun close() {
        stop()
    }

    override fun setVolume(volume: Int) {
        // Ignored until onConnected has run, like the other commands. The flags value 0 passes no
        // volume flags.
        if (isConnected()) {
            mediaController.setVolumeTo(volume, 0)
        }
    }

    /**
     * Reports 0 while disconnected.
     */
    override val maxVolume: Int
        get() = if (isConnected()) mediaController.playbackInfo.maxVolume else 0

    override fun getVolume(): Int =
        if (isConnected()) getVolume(mediaController.playbackInfo) else 0

    /**
     * A null PlaybackInfo yields 0.
     */
    private fun getVolume(playbackInfo: MediaControllerCompat.PlaybackInfo?) =
        playbackInfo?.currentVolume ?: 0

    /**
     * Only an explicit true counts, so a null value reads as disconnected.
     */
    private fun isConnected() = isConnected.value == true

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // Assigned before isConnected is posted true, so no command can reach the controller
            // before it exists.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            // postValue applies later on the main thread, so isConnected() can still read false
            // right after this line.
            isConnected.postValue(true)
            // Watches all of Settings.System including descendant URIs; it is removed again on
            // suspension or failure.
            application.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true,
                volumeObserver
            )

            // Publishes the current volume at once instead of waiting for the first change.
            volumeObserver.volume.postValue(mediaController.playbackInfo.currentVolume)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
            application.contentResolver.unregisterContentObserver(volumeObserver)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
            application.contentResolver.unregisterContentObserver(volumeObserver)
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let {
                playerState.postValue(stateMapper.mapFrom(state.state))
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            metadata?.let {
                // Session metadata replaces whatever requirePlay stored in currentTrack.
                currentTrack.postValue(metadata.toTrackEntity())
            }
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            //do nothing
        }

        override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {
            // Qualified to the outer volume LiveData; a null info posts 0.
            this@RadioManagerImpl.volume.postValue(getVolume(info))
        }

        override fun onSessionDestroyed() {
            // Treated as a suspension, which marks the manager disconnected and unregisters the
            // observer; the old controller stays assigned but is no longer used.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }
}
