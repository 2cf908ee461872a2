package com.cylario.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cylario.data.database.entities.ManOfMatchData
import io.reactivex.Flowable

@Dao
interface ManOfMatchDao {
  /**
   * A second vote for the same match replaces the first.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(data: ManOfMatchData)

  /**
   * Emits the rows of the match again each time the table changes.
   */
  @Query(value = "SELECT * FROM manofmatch WHERE id = :matchId")
  fun get(matchId: String): Flowable<List<ManOfMatchData>>
}
