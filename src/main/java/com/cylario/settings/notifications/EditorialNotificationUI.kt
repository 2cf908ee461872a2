/*
 * Holds one editorial notification group: its id, whether all four entities are enabled, and each
 * entity.
 */
package com.cylario.settings.notifications

import com.cylario.core.repositories.settings.NotificationEntity

data class EditorialNotificationUI(
    val id: String,
    val all: Boolean,
    val news: NotificationEntity,
    val videos: NotificationEntity,
    val club: NotificationEntity,
    val gallery: NotificationEntity
)
