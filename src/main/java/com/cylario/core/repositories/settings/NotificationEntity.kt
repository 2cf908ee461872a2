/*
 * Pairs a notification category with an on/off flag and derives the subscription tag string for
 * that category.
 */
package com.cylario.core.repositories.settings

data class NotificationEntity(
    val type: NotificationType,
    val isEnabled: Boolean
) {
    enum class NotificationType {
        CLUB,
        MATCH_TIMELINE,
        MATCH_GOALS,
        MATCH_EVENTS,
        NEWS,
        VIDEOS,
        GALLERY
    }

    /**
     * The when covers every NotificationType with no else branch, so a new constant needs a tag
     * here before the code compiles. CLUB is the one tag not built from its constant's name.
     */
    val tag: String
        get() = when(type) {
            NotificationEntity.NotificationType.CLUB -> "cylario_updates"
            NotificationEntity.NotificationType.MATCH_TIMELINE -> "cylario_matches_timeline"
            NotificationEntity.NotificationType.MATCH_GOALS -> "cylario_matches_goals"
            NotificationEntity.NotificationType.MATCH_EVENTS -> "cylario_matches_events"
            NotificationEntity.NotificationType.NEWS -> "cylario_news"
            NotificationEntity.NotificationType.VIDEOS -> "cylario_videos"
            NotificationEntity.NotificationType.GALLERY -> "cylario_galleries"
        }
}
