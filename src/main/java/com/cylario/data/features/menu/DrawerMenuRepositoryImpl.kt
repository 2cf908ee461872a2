/*
 * Relays drawer and menu events from callers to subscribers through Rx subjects, each exposed as a
 * Flowable that keeps only the latest item when a subscriber falls behind. openDrawer and
 * closeDrawer push OPEN or CLOSE, both openMenuItem overloads push a menu key, and
 * setDrawerEnabled updates the enabled flag; menu items come from the config.
 */
package com.cylario.data.features.menu

import com.cylario.core.analytics.Analytics
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.DrawerMenuAction
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.drawermenu.MenuItemEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DrawerMenuRepositoryImpl(
    private val configProvider: ConfigProvider,
    private val analytics: Analytics
) : DrawerMenuRepository {
    /**
     * PublishSubjects deliver only later events, so an action or menu key sent before anyone
     * subscribes is lost.
     */
    private val drawerSubject = PublishSubject.create<DrawerMenuAction>()
    private val menuSubject = PublishSubject.create<String>()
    private val isDrawerEnabledSubject = BehaviorSubject.create<Boolean>()

    private val drawerMenuActions =
        drawerSubject.toFlowable(BackpressureStrategy.LATEST)
    private val menuToOpen =
        menuSubject.toFlowable(BackpressureStrategy.LATEST)
    private val isDrawerEnabled =
        isDrawerEnabledSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The BehaviorSubject replays its latest value, so each new subscriber to isDrawerEnabled gets
     * the current state, which is true until setDrawerEnabled is called.
     */
    init {
        isDrawerEnabledSubject.onNext(true)
    }

    override fun getDrawerMenuActions(): Flowable<DrawerMenuAction> {
        return drawerMenuActions
    }

    override fun getMenuToOpen(): Flowable<String> {
        return menuToOpen
    }

    override fun isDrawerEnabled(): Flowable<Boolean>  {
        return isDrawerEnabled
    }

    override fun openDrawer() {
        analytics.trackBurgerClick()
        drawerSubject.onNext(DrawerMenuAction.OPEN)
    }

    override fun closeDrawer() {
        drawerSubject.onNext(DrawerMenuAction.CLOSE)
    }

    /**
     * The config is read when this method runs, not when the Single is subscribed.
     */
    override fun getMenuItems(): Single<List<MenuItemEntity>> =
        Single.just(configProvider.config.menuItems)

    override fun openMenuItem(menuId: String) {
        menuSubject.onNext(menuId)
    }

    override fun openMenuItem(menuId: MenuId) =
        openMenuItem(menuId.key)

    override fun setDrawerEnabled(isEnabled: Boolean) {
        isDrawerEnabledSubject.onNext(isEnabled)
    }
}
