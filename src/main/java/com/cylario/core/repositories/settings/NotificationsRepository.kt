package com.cylario.core.repositories.settings

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Subscriptions are tracked by NotificationEntity.tag; add and remove each act on a single
 * entity's tag, and observeNotifications re-emits the full list after every change.
 */
interface NotificationsRepository {
    /**
     * Observe current notifications subscriptions.
     *
     * @return current notification subscriptions every time the subscriptions change.
     */
    fun observeNotifications(): Flowable<List<NotificationEntity>>

    /**
     * Add a notification tag to the user's notification subscriptions.
     *
     * @param notification notification subscription to add.
     * @return [Completable] with the result of the subscription to the notification tag.
     */
    fun addNotification(notification: NotificationEntity): Completable

    /**
     * Remove a notification tag from the user's notification subscriptions.
     *
     * @param notification notification subscription to remove.
     * @return [Completable] with the result of the unsubscription from the notification tag.
     */
    fun removeNotification(notification: NotificationEntity): Completable

    /**
     * Subscribe to notifications if needed.
     *
     * @return [Completable] with the result of the setup.
     */
    fun setupNotificationsIfNeeded(): Completable

    /**
     * The outcome is reported through the returned Completable, like the other calls.
     */
    fun setLanguage(language: String): Completable
}
