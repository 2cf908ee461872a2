/*
 * Turns each PlayerState into notification and foreground-service changes. Buffering and playing
 * post the notification and, if the service is not yet in the foreground, start it as a foreground
 * service. isForegroundService records that, so startForeground runs once until a stopped state
 * clears it. Other states unregister the noisy receiver; they leave the foreground only if it is
 * held or the state is STATE_NONE, which also stops the service.
 */
package com.cylario.radio.service.notification

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cylario.core.radio.PlayerState
import com.cylario.radio.service.MusicService
import com.cylario.radio.service.receivers.BecomingNoisyReceiver

class NotificationController(
    private val receiver: BecomingNoisyReceiver,
    private val service: MusicService,
    private val notificationBuilder: NotificationBuilder
) {
    private val notificationManager = NotificationManagerCompat.from(service)
    private var isForegroundService = false

    fun update(updatedState: PlayerState) {
        // STATE_NONE builds no notification, so its branch below takes the notification down.
        val notification = if (updatedState != PlayerState.STATE_NONE) {
            notificationBuilder.buildNotification()
        } else {
            null
        }

        when (updatedState) {
            PlayerState.STATE_BUFFERING,
            PlayerState.STATE_PLAYING -> {
                receiver.register()
                notification?.let {
                    notificationManager.notify(NOW_PLAYING_NOTIFICATION, it)
                    if (!isForegroundService) {
                        // Starting the service first keeps it running after clients unbind;
                        // startForeground then fulfils the foreground-service start.
                        ContextCompat.startForegroundService(
                            service.applicationContext,
                            Intent(service.applicationContext, service.javaClass)
                        )
                        service.startForeground(NOW_PLAYING_NOTIFICATION, notification)
                        isForegroundService = true
                    }
                }
            }

            else -> {
                receiver.unregister()
                // When not in the foreground, non-playing states other than STATE_NONE leave the
                // notification untouched.
                if (isForegroundService || updatedState == PlayerState.STATE_NONE) {
                    // false keeps the notification up so a paused player still shows its controls.
                    service.stopForeground(false)
                    isForegroundService = false

                    if (updatedState == PlayerState.STATE_NONE) {
                        service.stopSelf()
                    }
                    // Keep showing the notification when one could be built,
                    // otherwise take it down.
                    notification?.let {
                        notificationManager.notify(NOW_PLAYING_NOTIFICATION, notification)
                    } ?: run {
                        // stopForeground(true) removes the notification bound to the foreground,
                        // and cancel clears it from the manager as well.
                        removeNowPlayingNotification()
                        notificationManager.cancel(NOW_PLAYING_NOTIFICATION)
                    }
                }
            }
        }
    }

    private fun removeNowPlayingNotification() {
        service.stopForeground(true) // Stop the service from being in foreground mode
    }

    companion object {
        /**
         * The same id is used for notify and startForeground, so each update replaces the
         * foreground notification instead of adding another.
         */
        const val NOW_PLAYING_NOTIFICATION = 45872
    }
}
