package com.cylario.radio.service.notification

import android.app.Notification

/**
 * Builds the now-playing notification; null when there is nothing to show.
 */
interface NotificationBuilder {
    fun buildNotification(): Notification?
}
