/*
 * Holds a single GroupType value, either EDITORIAL or MATCH, and nothing more.
 */
package com.cylario.core.repositories.settings

data class NotificationGroupEntity (
    val type: GroupType
) {
    enum class GroupType {
        EDITORIAL,
        MATCH
    }
}
