package com.cylario.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cylario.data.database.entities.ManOfMatchData
import com.cylario.data.database.entities.NotificationData

/**
 * Version 4: the manofmatch table came with version 3 and its player column with version 4 (see
 * the migrations in BaseDataModule).
 */
@Database(entities = [NotificationData::class, ManOfMatchData::class], version = 4, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun notificationsDao(): NotificationsDao

    abstract fun manOfMatchDao(): ManOfMatchDao
}
