/*
 * Room access to stored notification settings: an insert overwrites any row with the same key, and
 * reads stream the whole table.
 */
package com.cylario.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylario.data.database.entities.NotificationData
import io.reactivex.Flowable

@Dao
interface NotificationsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(settings: NotificationData)

  /**
   * Room emits the list again after each change to the table.
   */
  @Query(value = "SELECT * FROM ${DbContract.NOTIFICATIONS_TABLE}")
  fun getAll() : Flowable<List<NotificationData>>
}
