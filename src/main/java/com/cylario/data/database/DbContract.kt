package com.cylario.data.database

/**
 * Table names shared by the entities and the DAO queries.
 */
object DbContract {
    const val NOTIFICATIONS_TABLE = "notifications"
}
