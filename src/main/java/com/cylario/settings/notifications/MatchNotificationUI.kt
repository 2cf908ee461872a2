/*
 * Holds the match notification group: its id, an all-enabled flag, and three entities that may be
 * null.
 */
package com.cylario.settings.notifications

import com.cylario.core.repositories.settings.NotificationEntity

data class MatchNotificationUI(
    val id: String,
    val all: Boolean,
    val timelineEntity: NotificationEntity?,
    val goalsEntity: NotificationEntity?,
    val eventsEntity: NotificationEntity?
)
