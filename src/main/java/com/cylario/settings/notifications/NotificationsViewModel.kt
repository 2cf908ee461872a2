/*
 * Turns the repository's stored notifications into one settings cell per group and writes toggles
 * back to the repository. The init block picks up the repository, builds the shared toggle
 * listener and fills the fixed group list before firstLoad() runs. Each time the repository emits,
 * subscribeData picks out one entity per type and maps each group to its cell, with an "all" flag
 * that is true only when every entity in that group is enabled. Toggle writes are kept in a
 * CompositeDisposable that onCleared disposes.
 */
package com.cylario.settings.notifications

import androidx.lifecycle.MutableLiveData

import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.core.repositories.settings.NotificationGroupEntity
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.settings.notifications.cell.EditorialNotificationCell
import com.cylario.settings.notifications.cell.MatchNotificationCell
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NotificationsViewModel : BaseStateViewModel<List<Cell<*>>>() {

    /**
     * Replaced with a newly built cell list on every repository emission.
     */
    val notificationData = MutableLiveData<List<Cell<*>>>()
    /**
     * The order of this list sets the order of the cells.
     */
    private val groupNotificationsData = MutableLiveData<List<NotificationGroupEntity>>()

    private val notificationsRepository: NotificationsRepository
    private val disposables = CompositeDisposable()
    /**
     * Shared by every cell. A null entity is ignored, so nothing is tracked or written for it.
     */
    private val listener: (NotificationEntity?, Boolean) -> Unit

    init {
        notificationsRepository = getKoin().get()
        listener = { entity, isChecked ->
            entity?.let {
                analytics.trackNotificationsChanged(it.tag, isChecked)
                // Checked adds the entity and unchecked removes it, so the stored list changes and
                // the repository emits again.
                execute(
                    if (isChecked) {
                        notificationsRepository.addNotification(it)
                    } else {
                        notificationsRepository.removeNotification(it)
                    }
                )
            }
        }
        // Must be set before firstLoad(), because the mapping in subscribeData reads this value.
        groupNotificationsData.value = getNotificationItems()
        firstLoad()
    }

    override fun onCleared() {
        // Disposing here also stops any add or remove that is still running.
        disposables.dispose()
        super.onCleared()
    }

    private fun getNotificationItems(): List<NotificationGroupEntity> {
        val matchGroup = NotificationGroupEntity(NotificationGroupEntity.GroupType.MATCH)
        val editorialsGroup = NotificationGroupEntity(NotificationGroupEntity.GroupType.EDITORIAL)
        // Editorial comes first, so its cell is shown above the match cell.
        return listOf(editorialsGroup, matchGroup)
    }

    /**
     * Subscribes with empty callbacks and keeps the Disposable so that onCleared can cancel the
     * work.
     */
    private fun execute(completable: Completable) {
        disposables.add(
            completable
                .subscribe({}, {})
        )
    }

    override fun subscribeData(force: Boolean): Disposable {
        val flowable = notificationsRepository.observeNotifications()
            .map { roomNotifications ->
                val club = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.CLUB)
                // As with club above, each lookup throws IllegalArgumentException when that type
                // is not stored. The exception ends this stream and goes to the error callback
                // below.
                val matchTimeline = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.MATCH_TIMELINE)
                val matchGoals = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.MATCH_GOALS)
                val matchEvents = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.MATCH_EVENTS)
                val gallery = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.GALLERY)
                val news = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.NEWS)
                val video = roomNotifications.getNotificationEntity(NotificationEntity.NotificationType.VIDEOS)
                groupNotificationsData.value?.map { groupNotification ->
                    when (groupNotification.type) {
                        NotificationGroupEntity.GroupType.EDITORIAL -> {
                            // The id is the name of the gallery entity's type, not the name of the
                            // group.
                            val ids = gallery.type.name
                            // One disabled entity is enough to make this false; for example,
                            // disabled news with the other three enabled gives false.
                            val isAllChecked =
                                gallery.isEnabled
                                        && news.isEnabled
                                        && video.isEnabled
                                        && club.isEnabled
                            EditorialNotificationCell(
                                EditorialNotificationUI(ids, isAllChecked, news, video, club, gallery),
                                listener
                            )
                        }
                        NotificationGroupEntity.GroupType.MATCH -> {
                            // The id is the name of the timeline entity's type.
                            val ids = matchTimeline.type.name
                            // Only the three match entities count here; club belongs to the
                            // editorial group.
                            val isAllChecked =
                                matchTimeline.isEnabled
                                        && matchEvents.isEnabled
                                        && matchGoals.isEnabled
                            MatchNotificationCell(
                                MatchNotificationUI(ids, isAllChecked, matchTimeline, matchGoals, matchEvents),
                                listener
                            )
                        }
                    }
                }
            }
        // Observing on the main thread is needed because setting value on MutableLiveData requires
        // the main thread.
        return flowable.observeOnMain().subscribe({
            notificationData.value = it
        }, {
            // Receives repository errors and a missing notification type from the lookups above.
            baseDataState.handleError()
        })
    }

    // Fails with IllegalArgumentException when no stored notification has the given type
    private fun List<NotificationEntity>.getNotificationEntity(type: NotificationEntity.NotificationType): NotificationEntity {
        // When several entities share a type, the first one in list order is used.
        return requireNotNull(firstOrNull { it.type == type })
    }
}
