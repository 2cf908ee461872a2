/*
 * Holds a notification id paired with a notification entity that may be null.
 */
package com.cylario.settings.notifications

import com.cylario.core.repositories.settings.NotificationEntity

data class ClubNotificationUI(val id: String, val entity: NotificationEntity?)
