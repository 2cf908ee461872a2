/*
 * Keeps an on/off state per notification type in the local table and mirrors each change as a
 * push-channel tag, running every write on the injected background scheduler. A one-time setup
 * enables every type and then records that in prefs. Observers get the full list of types merged
 * with the stored states, so a type that was never written reads as enabled.
 */
package com.cylario.data.features.settings

import com.cylario.core.prefs.PrefsUtils
import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.data.database.NotificationsDao
import com.cylario.data.database.entities.NotificationData
import com.urbanairship.UAirship

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction

class NotificationsRepositoryImpl(
  private val prefs: PrefsUtils,
  private val bgScheduler: Scheduler,
  private val dao: NotificationsDao
) : NotificationsRepository
{
  override fun setupNotificationsIfNeeded(): Completable {
    // Once the flag is set this returns at once, so later calls do not turn back on types the user
    // has switched off.
    if (prefs.isNotificationConfigured)
    {
      return Completable.complete()
    }

    val notificationsToEnable = NotificationEntity.NotificationType.values().map { NotificationEntity(it, true) }

    // The flag is set only when every add completes; if any add fails it stays unset and setup
    // runs again on the next call.
    return Completable.merge(notificationsToEnable.map { addNotification(it) })
        .doOnComplete { prefs.isNotificationConfigured = true }
  }

  override fun setLanguage(language: String): Completable {
    return asCompletable {
      UAirship.shared().channel.editTagGroups()
          .setTag("language_group", language)
          .apply()
    }
  }

  override fun addNotification(notification: NotificationEntity): Completable {
    return asCompletable {
      dao.insert(NotificationData(notification.type.name, true))
      UAirship.shared().channel.editTags()
          .addTag(notification.tag)
          .apply()
    }
  }

  override fun removeNotification(notification: NotificationEntity): Completable {
    return asCompletable {
      // A disabled type is written as a row with false rather than removed, so observers can tell
      // it apart from a type with no stored state.
      dao.insert(NotificationData(notification.type.name, false))
      UAirship.shared().channel.editTags()
          .removeTag(notification.tag)
          .apply()
    }
  }

  override fun observeNotifications(): Flowable<List<NotificationEntity>> {

    val defaultList = NotificationEntity.NotificationType.values().map { NotificationEntity(it, true) }

    // The first source emits a single list, so this emits once per table emission and rebuilds the
    // list in enum order. For example, if only one type is stored as false, every other type comes
    // out enabled.
    return Flowable
        .combineLatest(
            Flowable.just(defaultList),
            dao.getAll().map { notifications ->
              notifications.map {
                // An id that matches no type name makes valueOf throw, which ends the stream with
                // an error.
                NotificationEntity(
                    NotificationEntity.NotificationType.valueOf(it.id),
                    it.isEnabled
                )
              }
            },
            BiFunction<List<NotificationEntity>, List<NotificationEntity>, List<NotificationEntity>> { defaultList, storedList ->
              defaultList.map { defaultNotification ->
                // Types without a stored state are treated as enabled
                val isEnabled = storedList.find { stored -> stored.type == defaultNotification.type }?.isEnabled ?: true

                return@map if (defaultNotification.isEnabled != isEnabled)
                {
                  defaultNotification.copy(isEnabled = isEnabled)
                }
                else
                {
                  defaultNotification
                }
              }
            }
        )
  }

  private fun asCompletable(delegate: () -> Unit): Completable
  {
    // fromAction defers the work until subscription, and subscribeOn runs it on bgScheduler.
    return Completable.fromAction(delegate)
        .subscribeOn(bgScheduler)
  }

  companion object
}
