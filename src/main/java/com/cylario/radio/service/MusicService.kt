/*
 * Runs the playback service: it creates a media session, ties an ExoPlayer to it through
 * MediaSessionConnector, and keeps the now-playing notification in step with the session. In
 * onCreate the session is created first, because the controller, the noisy receiver, the
 * notification builder and the connector all read it. Player changes reach the session, then the
 * controller callback, which maps the state to a PlayerState and hands it to
 * NotificationController. Subclasses supply the TrackSource and may replace the launch intent and
 * the notification builder. Browsing clients see one root whose children are the current track or
 * nothing.
 */
package com.cylario.radio.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.cylario.core.radio.TrackSource
import com.cylario.radio.service.notification.NotificationBuilder
import com.cylario.radio.service.notification.NotificationBuilderImpl
import com.cylario.radio.service.notification.NotificationController
import com.cylario.radio.service.player.toMetadata
import com.cylario.radio.service.player.exoplayer.ExoPlayerStateMapper
import com.cylario.radio.service.player.exoplayer.MilanQueueNavigator
import com.cylario.radio.service.player.exoplayer.SimplePlaybackPreparer
import com.cylario.radio.service.receivers.BecomingNoisyReceiver
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

abstract class MusicService : MediaBrowserServiceCompat() {

    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    /**
     * Protected so subclasses can reach the session's transport controls; assigned in onCreate and
     * unusable before it.
     */
    protected lateinit var mediaController: MediaControllerCompat
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var trackSource: TrackSource
    private lateinit var notificationController: NotificationController

    private val mapper = ExoPlayerStateMapper()

    private val playerAudioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Lazy, so the player is first built when the connector setup in onCreate reads it; passing
     * true makes ExoPlayer request and handle audio focus itself.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayerFactory.newSimpleInstance(this@MusicService).apply {
            setAudioAttributes(playerAudioAttributes, true)
        }
    }

    /**
     * Called once from onCreate, after the session and controller exist; the same source feeds
     * both the playback preparer and onLoadChildren.
     */
    abstract fun provideTrackSource(): TrackSource

    /**
     * Becomes the session activity, which NotificationBuilderImpl reads back through its
     * controller as the notification's content intent.
     */
    open fun createLaunchIntent(): PendingIntent {
        val launchIntent = packageManager
            .getLaunchIntentForPackage(this.packageName)

        return PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Only called from onCreate after mediaSession is assigned, since the default builder reads
     * the session.
     */
    open fun createNotificationBuilder(): NotificationBuilder =
        NotificationBuilderImpl(this, mediaSession)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media button intents (the notification's actions, via MediaButtonReceiver) go to the session.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()

        // Everything below reads this session, so it must be created and activated first.
        mediaSession = MediaSessionCompat(this, "MusicService")
            .apply {
                setSessionActivity(createLaunchIntent())
                isActive = true
            }
        // Publishing the token lets MediaBrowser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        mediaController = MediaControllerCompat(this, mediaSession).apply {
            registerCallback(object : MediaControllerCompat.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                    // A metadata change carries no playback state, so the current one is read from
                    // the controller; with no state yet, nothing is updated.
                    this@MusicService.mediaController.playbackState?.let { state ->
                        notificationController.update(
                            mapper.mapFrom(state.state)
                        )
                    }
                }

                override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                    state?.let {
                        notificationController.update(mapper.mapFrom(it.state))
                    }
                }
            })
        }

        // notificationController is only touched when a change arrives; it is assigned further
        // down, before the player is attached to the session at the end of onCreate.
        trackSource = provideTrackSource()

        becomingNoisyReceiver =
            BecomingNoisyReceiver(this, mediaSession.sessionToken)

        notificationController = NotificationController(
            becomingNoisyReceiver,
            this@MusicService,
            createNotificationBuilder()
        )

        // Once the player is set, its state changes are pushed into the session, which fires the
        // controller callback above; prepare requests go to the preparer, which loads from
        // trackSource.
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            val playbackPreparer =
                SimplePlaybackPreparer(this@MusicService, trackSource, exoPlayer)
            setPlayer(exoPlayer)
            setPlaybackPreparer(playbackPreparer)
            setQueueNavigator(MilanQueueNavigator(mediaSession))
        }
    }

    override fun onDestroy() {
        // Tear-down runs in reverse of set-up: the receiver and player go first, then the session
        // is deactivated and released before the base class finishes.
        becomingNoisyReceiver.unregister()
        exoPlayer.release()
        mediaSession.run {
            isActive = false
            release()
        }
        super.onDestroy()
    }

    /**
     * Every client gets the same root with no extras, whatever its package or hints.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot = BrowserRoot(BROWSING_ROOT, null)

    override fun onLoadChildren(parentMediaId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // parentMediaId is ignored; the result is a one-item list with the current track, flag 0
        // meaning neither browsable nor playable, or an empty list when getTrack returns null, so
        // sendResult is called on both paths.
        trackSource.getTrack()?.let {
            val browserMediaItem = MediaBrowserCompat.MediaItem(it.toMetadata().description, 0)
            result.sendResult(listOf(browserMediaItem))
        } ?: result.sendResult(listOf())
    }

    companion object {
        private const val BROWSING_ROOT = "/"
    }
}
