/*
 * Builds the media-style now-playing notification from the session's current metadata and playback
 * state. The icons, actions and their PendingIntents are made once at construction and reused on
 * each build. Each action sends a media-button intent, which the service's onStartCommand passes
 * to the session. buildNotification creates the channel on Android O and above when missing, reads
 * metadata and state through a fresh controller on the session token, and adds a pause or play
 * action to match. It returns null only when the session has no token.
 */
package com.cylario.radio.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.cylario.radio.R

class NotificationBuilderImpl(
    private val context: Context,
    private val mediaSession: MediaSessionCompat
) : NotificationBuilder {

    /**
     * Decoded once; set as the large icon only on API 23 and below.
     */
    private val largeIcon = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.ic_logo_media_notification
    )

    private val platformNotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val skipToPreviousAction = NotificationCompat.Action(
        R.drawable.exo_controls_previous, "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        )
    )
    /**
     * Icon-only actions: each title is empty, so only the drawable shows.
     */
    private val playAction = NotificationCompat.Action(
        R.drawable.exo_controls_play, "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_PLAY
        )
    )
    private val pauseAction = NotificationCompat.Action(
        R.drawable.exo_controls_pause, "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_PAUSE
        )
    )
    private val skipToNextAction = NotificationCompat.Action(
        R.drawable.exo_controls_next, "",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
    )
    /**
     * Used both for the style's cancel button and as the delete intent, so dismissing the
     * notification sends a stop command too.
     */
    private val stopPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_STOP
        )

    override fun buildNotification(): Notification? = mediaSession.sessionToken?.let { sessionToken ->
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        // A new controller per call reads the session's values at this moment rather than cached
        // ones.
        val controller = MediaControllerCompat(context, sessionToken)
        val mediaMetadata = controller.metadata
        val description = mediaMetadata.description
        val playbackState = controller.playbackState

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)

        // adds the right play/pause action in base of the current playback state
        if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
            playbackState.state == PlaybackStateCompat.STATE_PLAYING
        ) {
            builder.addAction(pauseAction)
        } else if (playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
            (playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                    playbackState.state == PlaybackStateCompat.STATE_PAUSED)
        ) {
            // For example, STATE_STOPPED whose actions hold ACTION_PLAY_PAUSE but not ACTION_PLAY
            // gets neither action, and the notification shows no play button.
            builder.addAction(playAction)
        }

        // Index 0 in the compact view is the single play or pause action added above, the only
        // action this builder adds.
        val mediaStyle = MediaStyle()
            .setCancelButtonIntent(stopPendingIntent)
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(0)
            .setShowCancelButton(true)

        // Line breaks are stripped so title and subtitle each fit on one line; a null title or
        // subtitle leaves that text unset.
        builder
            .setContentIntent(controller.sessionActivity)
            .setContentText(description.subtitle?.toString()?.replace("\n", ""))
            .setContentTitle(description.title?.toString()?.replace("\n", ""))
            .setDeleteIntent(stopPendingIntent)
            .setSmallIcon(R.drawable.ic_milan_push)

        if (Build.VERSION.SDK_INT <= 23) {
            builder.setLargeIcon(largeIcon)
        }

        builder.setStyle(mediaStyle)
        // Public visibility shows the full title and controls on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        builder.build()
    }

    /**
     * The version is checked first, so the O-only calls below are never reached on older devices;
     * the existence check keeps the channel from being recreated on every build.
     */
    private fun shouldCreateNowPlayingChannel(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun nowPlayingChannelExists() =
        platformNotificationManager.getNotificationChannel(CHANNEL_ID) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        // Low importance posts without sound, so frequent updates stay quiet.
        val notificationChannel = NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )

        notificationChannel.description = CHANNEL_DESCRIPTION

        platformNotificationManager.createNotificationChannel(notificationChannel)
    }
}

/**
 * Shared by channel creation and every Builder, so all notifications land on this one channel.
 */
private const val CHANNEL_ID =
    "com.cylario.radio.NOW_PLAYING"
private const val CHANNEL_NAME = "Milan Live Audio"
private const val CHANNEL_DESCRIPTION = CHANNEL_NAME
