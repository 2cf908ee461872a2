/*
 * Supplies the onboarding pages and the notification toggles shown during onboarding. Construction
 * publishes the three fixed tabs as content, seeds the two notification groups, then calls
 * firstLoad. subscribeData maps each emission of stored notifications into one cell per group and
 * delivers the cells on the main thread. Toggling a switch runs an add or remove through the
 * shared listener. Those operations are kept in a composite that is disposed when the view model
 * is cleared.
 */
package com.cylario.home.onboarding.flow

import androidx.lifecycle.MutableLiveData
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.core.repositories.settings.NotificationGroupEntity
import com.cylario.core.repositories.settings.NotificationsRepository
import com.cylario.home.R
import com.cylario.settings.notifications.EditorialNotificationUI
import com.cylario.settings.notifications.MatchNotificationUI
import com.cylario.settings.notifications.cell.EditorialNotificationCell
import com.cylario.settings.notifications.cell.MatchNotificationCell
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OnboardingViewModel : BaseStateViewModel<List<OnboardingTab>>() {
    val notificationData = MutableLiveData<List<Cell<*>>>()
    /**
     * The order of this list sets the order of the cells: editorial first, then match.
     */
    private val groupNotificationsData = MutableLiveData<List<NotificationGroupEntity>>()
    private val notificationsRepository: NotificationsRepository = getKoin().get()
    val deepLinksRepository: DeepLinksRepository = getKoin().get()
    private val disposables = CompositeDisposable()

    // Subscribes to or unsubscribes from a notification when its switch is toggled
    private val listener: (NotificationEntity?, Boolean) -> Unit = { entity, subscribe ->
        entity?.let {
            // Success and failure of the add or remove are ignored here; the cells change only
            // through emissions of observeNotifications.
            execute(if (subscribe) notificationsRepository.addNotification(it)
            else notificationsRepository.removeNotification(it))
        }
    }

    init {
        val onboardingTabs = listOf(
                OnboardingTab(R.string.onboarding_welcome, R.string.onboarding_welcome_text, R.string.onboarding_welcome, OnboardingTab.OnboardingType.WELCOME),
                OnboardingTab(R.string.onboarding_notifications, R.string.onboarding_notifications_text, R.string.onboarding_notifications, OnboardingTab.OnboardingType.NOTIFICATIONS),
                OnboardingTab(R.string.onboarding_login_title, R.string.onboarding_login_text, R.string.onboarding_login, OnboardingTab.OnboardingType.LOGIN)
        )

        baseDataState.showContentScene(onboardingTabs)

        // subscribeData maps over these groups and would yield null instead of a list if they were
        // unset, so they are assigned before firstLoad starts loading.
        groupNotificationsData.value = getNotifictaionItems()
        firstLoad()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun getNotifictaionItems() = listOf(
        NotificationGroupEntity(NotificationGroupEntity.GroupType.EDITORIAL),
        NotificationGroupEntity(NotificationGroupEntity.GroupType.MATCH)
    )

    private fun execute(completable: Completable) {
        // The empty error handler keeps failures from escaping to RxJava's global error handler.
        // The disposable is tracked so onCleared can cancel pending work.
        disposables.add(completable.subscribe({}, {}))
    }

    override fun subscribeData(force: Boolean): Disposable {
        // Each emission is the full stored list. Any of the seven lookups below throws if its type
        // is missing; that error ends this subscription and goes to baseDataState.handleError.
        return notificationsRepository.observeNotifications().map {
            val clubNotification = getNotificationEntity(it, NotificationEntity.NotificationType.CLUB)
            val timeline = getNotificationEntity(it, NotificationEntity.NotificationType.MATCH_TIMELINE)
            val goals = getNotificationEntity(it, NotificationEntity.NotificationType.MATCH_GOALS)
            val events = getNotificationEntity(it, NotificationEntity.NotificationType.MATCH_EVENTS)
            val gallery = getNotificationEntity(it, NotificationEntity.NotificationType.GALLERY)
            val news = getNotificationEntity(it, NotificationEntity.NotificationType.NEWS)
            val videos = getNotificationEntity(it, NotificationEntity.NotificationType.VIDEOS)


            groupNotificationsData.value?.map { model ->
                when (model.type) {
                    NotificationGroupEntity.GroupType.MATCH ->
                        MatchNotificationCell(
                                MatchNotificationUI(timeline.type.name,
                                        timeline.isEnabled && events.isEnabled && goals.isEnabled,
                                        timeline, goals, events),
                                listener)
                    NotificationGroupEntity.GroupType.EDITORIAL ->
                        EditorialNotificationCell(
                                EditorialNotificationUI(gallery.type.name,
                                        gallery.isEnabled && news.isEnabled && videos.isEnabled && clubNotification.isEnabled,
                                        news, videos, clubNotification, gallery),
                                listener)
                }
            }
        }
                .observeOnMain()
                .subscribe({ notificationData.value = it },
                        { baseDataState.handleError() })
    }

    /**
     * Takes the first entity of the given type, so later duplicates are ignored. If there is none,
     * requireNotNull throws IllegalArgumentException.
     */
    private fun getNotificationEntity(roomNotifications: List<NotificationEntity>, type: NotificationEntity.NotificationType) =
            requireNotNull(roomNotifications.firstOrNull { it.type == type })
}
