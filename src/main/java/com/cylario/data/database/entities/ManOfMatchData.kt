package com.cylario.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The vote given for one match: id is the match id, player the voted player. The columns are those
 * MIGRATION_2_3 and MIGRATION_3_4 create.
 */
@Entity(tableName = "manofmatch")
data class ManOfMatchData(
    @PrimaryKey
    val id: String,
    val player: String,
    val voted: Boolean
)
