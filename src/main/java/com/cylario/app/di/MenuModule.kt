/*
 * Binds the drawer-menu repository as one shared instance and builds a new menu mapper on each
 * request.
 */
package com.cylario.app.di

import com.cylario.core.analytics.Analytics
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.data.features.menu.DrawerMenuRepositoryImpl
import com.cylario.home.menu.DrawerMenuMapper
import com.cylario.home.menu.MenuNameMapper
import com.cylario.home.menu.navigation.NavigationMapper
import org.koin.dsl.module

val menuModule = module {
    single<DrawerMenuRepository> {
        val analytics: Analytics = get()
        DrawerMenuRepositoryImpl(get(), analytics)
    }
    // NavigationMapper is constructed directly, not resolved from Koin, while the MenuNameMapper
    // argument and the third argument come from the container.
    factory { DrawerMenuMapper(NavigationMapper(), MenuNameMapper(get()), get()) }
}
