package com.cylario.core.repositories.drawermenu;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Bus between the screens and the drawer menu. Declared in Java so Kotlin callers may read the
 * getters as properties ({@code menuItems}, {@code drawerMenuActions}, {@code menuToOpen}).
 */
public interface DrawerMenuRepository {

    Flowable<DrawerMenuAction> getDrawerMenuActions();

    Flowable<String> getMenuToOpen();

    Flowable<Boolean> isDrawerEnabled();

    void openDrawer();

    void closeDrawer();

    Single<List<MenuItemEntity>> getMenuItems();

    void openMenuItem(String menuId);

    void openMenuItem(MenuId menuId);

    void setDrawerEnabled(boolean isEnabled);
}
