/*
 * Shadows MediaSession, MediaController and its TransportControls so that a controller talks to
 * its session inside the test process. A session registers itself by token in the companion's map
 * when its callback is set, and each controller shadow finds its session through that token and
 * reads the values the session shadow stored. Changes to state or metadata are posted to every
 * registered controller callback on its handler. Transport commands and media buttons are posted
 * to the session callback's handler, so both arrive only once that looper runs.
 */
package com.cylario.radio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's framework MediaController is not joined to the MediaSession (it answers what a test
 * sets). These shadows join them in process, as the system does: a controller reads the state,
 * metadata, queue and activity its session was given, its transport controls and media buttons reach the
 * session's callback, and its volume is the local music stream's.
 */
@Implements(MediaSession::class)
class BridgedMediaSession : ShadowMediaSession() {
    /**
     * Robolectric injects the framework session this shadow belongs to.
     */
    @RealObject
    private lateinit var session: MediaSession
    /**
     * Holds the session's callback with the handler that commands go to; a null handler becomes
     * the main looper's, and a null callback drops commands.
     */
    private var callback: Pair<MediaSession.Callback, Handler>? = null
    private var state: PlaybackState? = null
    private var metadata: MediaMetadata? = null
    private var activity: PendingIntent? = null
    private var queue: List<MediaSession.QueueItem>? = null
    /**
     * The Controller shadow fills and empties this list through the session lookup, and each entry
     * keeps the handler it is notified on.
     */
    private val controllerCallbacks = mutableListOf<Pair<MediaController.Callback, Handler>>()

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        // This is the only place a session enters the map, so a controller can reach its session
        // only after a callback has been set; another call with the same token replaces the entry.
        sessions[session.sessionToken] = this
        this.callback = callback?.let { it to (handler ?: Handler(Looper.getMainLooper())) }
        // the framework callback's own media-button handling reads its session and state
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)

        @Direct
        fun setPlaybackState(state: PlaybackState?)
    }

    @Implementation
    protected fun setPlaybackState(state: PlaybackState?) {
        this.state = state
        reflector(SessionReflector::class.java, session).setPlaybackState(state)
        // Each notification is posted, not called, so a controller listener sees the new state
        // only when its handler's looper runs.
        controllerCallbacks.forEach { (cb, h) -> h.post { cb.onPlaybackStateChanged(state) } }
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        // Metadata is stored and passed on to controllers; the framework session is not given it.
        this.metadata = metadata
        controllerCallbacks.forEach { (cb, h) -> h.post { cb.onMetadataChanged(metadata) } }
    }

    @Implementation
    protected fun setSessionActivity(activity: PendingIntent?) {
        // Stored for getSessionActivity and not announced to controllers.
        this.activity = activity
    }

    @Implementation
    protected fun setQueue(queue: List<MediaSession.QueueItem>?) {
        // Stored for getQueue; no controller callback hears of queue changes.
        this.queue = queue
    }

    private fun command(action: MediaSession.Callback.() -> Unit) {
        // The command is posted on the callback's handler; with no callback set, it is dropped
        // without notice.
        callback?.let { (cb, h) -> h.post { cb.action() } }
    }

    companion object {
        private val sessions = mutableMapOf<MediaSession.Token, BridgedMediaSession>()
        /**
         * Gives null for a controller whose session never set a callback, which turns every getter
         * below into null and every command into nothing.
         */
        private fun of(controller: MediaController) = sessions[controller.sessionToken]
        private val audio get() = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        /**
         * The info is built afresh on each call, so it carries the music stream's maximum and
         * current volume at that moment.
         */
        private fun playbackInfo() = MediaController.PlaybackInfo(
            MediaController.PlaybackInfo.PLAYBACK_TYPE_LOCAL, 2 /* absolute volume control */,
            audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build(), null
        )
    }

    @Implements(MediaController::class)
    class Controller {
        @RealObject
        private lateinit var controller: MediaController

        @Implementation
        protected fun getPlaybackState() = of(controller)?.state

        @Implementation
        protected fun getMetadata() = of(controller)?.metadata

        @Implementation
        protected fun getSessionActivity() = of(controller)?.activity

        @Implementation
        protected fun getQueue() = of(controller)?.queue

        @Implementation
        protected fun getPlaybackInfo() = playbackInfo()

        @Implementation
        protected fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
            // A null handler falls back to the main looper, as on the session side.
            of(controller)?.controllerCallbacks?.add(callback to (handler ?: Handler(Looper.getMainLooper())))
        }

        @Implementation
        protected fun unregisterCallback(callback: MediaController.Callback) {
            // Removes the callback whatever handler it was registered with.
            of(controller)?.controllerCallbacks?.removeAll { it.first == callback }
        }

        @Implementation
        protected fun setVolumeTo(value: Int, flags: Int) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, flags)
            // Listeners hear of the change through onAudioInfoChanged, with the volume read back
            // from the stream.
            of(controller)?.controllerCallbacks?.forEach { (cb, h) -> h.post { cb.onAudioInfoChanged(playbackInfo()) } }
        }

        @Implementation
        protected fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
            // The key event is wrapped in a media-button intent, the form the callback's
            // onMediaButtonEvent receives; true is returned even when no session is found.
            of(controller)?.command { onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event)) }
            return true
        }
    }

    @Implements(MediaController.TransportControls::class)
    class Controls {
        @RealObject
        private lateinit var controls: MediaController.TransportControls

        /**
         * TransportControls is an inner class of MediaController, so its hidden outer-instance
         * field gives the controller, and through it the session.
         */
        private fun session() = of(controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls) as MediaController)

        @Implementation
        protected fun play() { session()?.command { onPlay() } }

        @Implementation
        protected fun pause() { session()?.command { onPause() } }

        @Implementation
        protected fun stop() { session()?.command { onStop() } }

        @Implementation
        protected fun playFromMediaId(mediaId: String, extras: Bundle?) { session()?.command { onPlayFromMediaId(mediaId, extras ?: Bundle()) } }
    }
}
