package com.cylario.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cylario.data.database.DbContract

/**
 * One row per notification type: id is the NotificationType name.
 */
@Entity(tableName = DbContract.NOTIFICATIONS_TABLE)
data class NotificationData(
    @PrimaryKey
    val id: String,
    val isEnabled: Boolean
)
