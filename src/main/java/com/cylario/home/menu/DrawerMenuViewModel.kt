/*
 * Drives the navigation drawer: it turns repository menu items into UI rows with a profile header
 * on top, tracks which row is selected or expanded, and sends navigation directions and drawer
 * actions as one-shot live events. The init block subscribes to the repository streams for menu
 * items, drawer actions, menus to open and the drawer-enabled flag, and it observes the account
 * LiveData for the life of the ViewModel. Every request to open a menu passes through openMenu,
 * which sends tickets, shop and profile down their own paths and otherwise looks up the row by id.
 * Each state change publishes a rebuilt list to menuItems and does not edit the old one.
 */
package com.cylario.home.menu

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuAction
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.core.repositories.profile.ProfileRepository
import com.cylario.core.repositories.profile.models.AccountEntity
import com.cylario.core.repositories.profile.models.UserEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.ResourceProvider
import com.cylario.home.R
import com.cylario.squad.rankings.RankingsFragmentArgs
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.navigation.MenuDirection
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.utils.extensions.getValueOrEmpty
import com.galvimex.coreui.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.get
import org.koin.core.inject

class DrawerMenuViewModel : BaseViewModel() {

    private val drawerMenuRepository: DrawerMenuRepository = get()
    private val menuMapper: DrawerMenuMapper = get()

    val menuItems: MutableLiveData<List<MenuItemUI>> = MutableLiveData()
    val drawerMenuAction: SingleLiveEvent<DrawerMenuAction> = SingleLiveEvent()
    val isDrawerEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val drawerMenuDisposable = CompositeDisposable()

    /**
     * This menu opens when the menu items arrive and no deep link is pending.
     */
    private val initialMenuItemId: String = MenuId.HOME.key

    private val configProvider: ConfigProvider by inject()
    private val settingsRepository: SettingsRepository by inject()
    private val profileRepository: ProfileRepository by inject()

    private val deepLinksRepository: DeepLinksRepository = get()

    private val resourceProvider: ResourceProvider = get()

    val navigationDirection: SingleLiveEvent<MenuDirection> = SingleLiveEvent()
    /**
     * These getters read the config and the current language on each access, so the tickets and
     * shop URLs match the language at click time.
     */
    private val config: ConfigEntity
        get() = configProvider.config
    private val ticketsUrl: String
        get() = config.getTickets(settingsRepository.currentLanguage)
    private val shopUrl: String
        get() = config.getShop(settingsRepository.currentLanguage)
    private val deepLinkItem: DeepLinkEntity?
        get() = deepLinksRepository.item

    /**
     * Rebuilds only the header when the account changes and keeps the current rows, so logging out
     * (null account) switches the header to the login texts.
     */
    private val accountObserver = Observer<AccountEntity?> { account ->
        val user = account?.user
        menuItems.value = addHeaderItem(user, menuItems.value.orEmpty())
    }

    /**
     * This is the public click entry point: it records a menu analytics event before routing.
     */
    fun onMenuItemClick(menuId: String) {
        analytics.trackMenu(menuId)
        openMenu(menuId)
    }

    /**
     * After the user analytics events, this goes through onMenuItemClick, so the PROFILE id is
     * also tracked as a menu click.
     */
    private fun onProfileClick() {
        val isLogged = profileRepository.isLoggedIn()
        analytics.trackUser(isLogged)
        if (isLogged) {
            analytics.trackUserAccount()
        }
        onMenuItemClick(MenuId.PROFILE.key)
    }

    /**
     * Tickets and shop call openMenu directly, so they record their own event with the URL instead
     * of trackMenu.
     */
    private fun onTicketsClick() {
        val isLogged = profileRepository.isLoggedIn()
        analytics.trackTickets(isLogged, ticketsUrl)
        openMenu(MenuId.TICKETS.key)
    }

    private fun onShopClick() {
        val isLogged = profileRepository.isLoggedIn()
        analytics.trackShop(isLogged, shopUrl)
        openMenu(MenuId.SHOP.key)
    }

    init {
        // This subscription is stored in the base class's disposable and not in
        // drawerMenuDisposable.
        disposable = (
            drawerMenuRepository.menuItems.observeOnMain()
                .subscribe(
                    { menuItems ->
                        val user = profileRepository.account.value?.user
                        // The header is added before deep-link routing, so openMenu can find and
                        // select rows in the new list.
                        this.menuItems.value = addHeaderItem(user, menuMapper.map(menuItems))
                        val deepLinkType = deepLinkItem?.type
                        // When a deep link is pending, its type picks the menu to open and the
                        // drawer is then closed; types not listed open nothing but still close the
                        // drawer, and HOME is not opened.
                        if (deepLinkItem != null) {
                            when (deepLinkType) {
                                DeepLinkType.NEWS -> openMenu(MenuId.NEWS.key)
                                DeepLinkType.VIDEO -> openMenu(MenuId.VIDEOS.key)
                                DeepLinkType.PODCAST -> openMenu(MenuId.PODCASTS.key)
                                DeepLinkType.GALLERY -> openMenu(MenuId.GALLERY.key)
                                // MATCH and SHEDULE links both lead to the men's calendar and
                                // results menu.
                                DeepLinkType.MATCH -> openMenu(MenuId.MEN_CALENDAR_RESULTS.key)
                                DeepLinkType.LOGIN -> openMenu(MenuId.PROFILE.key)
                                DeepLinkType.STANDINGS -> openMenu(MenuId.MEN_STANDINGS.key)
                                DeepLinkType.SHEDULE -> openMenu(MenuId.MEN_CALENDAR_RESULTS.key)
                                else -> {}
                            }
                            onItemReselect()
                        } else {
                            openMenu(initialMenuItemId)
                        }
                    },
                    { error -> Log.e("DrawerMenuViewModel", "Failed to load menu items", error) }
                )
        )

        drawerMenuDisposable.add(drawerMenuRepository.drawerMenuActions.observeOnMain().subscribe(
            { drawerMenuAction.value = it }
        ))

        drawerMenuDisposable.add(drawerMenuRepository.menuToOpen.observeOnMain().subscribe { menuId ->
            openMenu(menuId)
        })

        drawerMenuDisposable.add(drawerMenuRepository.isDrawerEnabled().observeOnMain().subscribe {
            isDrawerEnabled.value = it
        })

        // observeForever is used because a ViewModel has no lifecycle owner; onCleared removes
        // this observer.
        profileRepository.account.observeForever(accountObserver)
    }

    /**
     * For example, "TICKETS" marks the tickets row as selected and opens a web view with the
     * formatted tickets URL. An id that matches no row in the current list does nothing.
     */
    private fun openMenu(menuId: String) {
        if (menuId == MenuId.TICKETS.key) {
            menuItems.value = menuItems.getValueOrEmpty().selectItem(MenuId.TICKETS.key)
            openWebView(ticketsUrl)
        } else if (menuId == MenuId.SHOP.key) {
            menuItems.value = menuItems.getValueOrEmpty().selectItem(MenuId.SHOP.key)
            openWebView(shopUrl)
        } else if (menuId == MenuId.PROFILE.key) {
            menuItems.value = menuItems.getValueOrEmpty().selectItem(MenuId.PROFILE.key)
            navigateTo(MenuDirection(R.navigation.profile_graph))
        } else {
            findMenuItem(menuId)?.let {
                selectMenu(it)
            }
        }
    }

    @Suppress("unused")
    fun openHome() {
        openMenu(MenuId.HOME.key)
    }

    /**
     * This selects the standings row by id without a lookup and passes the given competition to
     * the rankings screen.
     */
    fun openStandings(competition: CompetitionEntity) {
        menuItems.value = menuItems.getValueOrEmpty().selectItem(MenuId.MEN_STANDINGS.key)
        navigateTo(
            MenuDirection(
                R.navigation.calendar_and_results_graph,
                RankingsFragmentArgs(SquadType.MEN, MenuType.STANDINGS, competition).toBundle()
            )
        )
    }

    fun openCalendar() {
        menuItems.value = menuItems.getValueOrEmpty().selectItem(MenuId.MEN_CALENDAR_RESULTS.key)
        navigateTo(
            MenuDirection(
                R.navigation.calendar_and_results_graph,
                RankingsFragmentArgs(SquadType.MEN, MenuType.CALENDAR_RESULTS, null).toBundle()
            )
        )
    }

    /**
     * profileRepository formats the raw URL before it goes into the web view arguments.
     */
    private fun openWebView(url: String) {
        val webViewUrl = profileRepository.formatUrl(url)
        navigateTo(MenuDirection(R.navigation.webview_graph, WebViewFragmentArgs(webViewUrl).toBundle()))
    }

    /**
     * Parent rows only toggle their expansion and do not navigate; the header row falls through to
     * else and does nothing.
     */
    private fun selectMenu(menuItemUI: MenuItemUI) {
        when (menuItemUI) {
            is MenuItemUI.MenuSimpleItemUI -> {
                setSelectSimpleItem(menuItemUI)
            }
            is MenuItemUI.MenuParentItemUI -> {
                menuItems.value = setExpandItem(menuItemUI.menuId, !menuItemUI.isExpanded)
            }
            is MenuItemUI.MenuSubItemUI -> {
                setSelectSubItem(menuItemUI)
            }
            else -> Unit
        }
    }

    /**
     * Marks as selected only the rows whose id equals menuId and clears all others, including sub
     * items inside parents; parents and the header keep their state. For example, choosing sub
     * item x under parent P selects x in P's subItems and deselects every top-level simple row.
     */
    private fun List<MenuItemUI>.selectItem(menuId: String) = map { item ->
        when (item) {
            is MenuItemUI.MenuSimpleItemUI -> {
                item.copy(isSelected = item.menuId == menuId)
            }
            is MenuItemUI.MenuSubItemUI -> {
                item.copy(isSelected = item.menuId == menuId)
            }
            is MenuItemUI.MenuParentItemUI -> {
                item.copy(subItems = item.subItems.map { it.copy(isSelected = it.menuId == menuId) })
            }
            is MenuItemUI.MenuHeaderItemUi -> item
        }
    }

    private fun setSelectSimpleItem(item: MenuItemUI.MenuSimpleItemUI) {
        val menuItems = menuItems.getValueOrEmpty()
        // Tapping the selected row again only closes the drawer, unless a deep link is pending, in
        // which case it navigates again.
        if (item.isSelected && deepLinkItem == null) {
            onItemReselect()
        } else {
            this.menuItems.value = menuItems.selectItem(item.menuId)
            navigateTo(item.menuDirection)
        }
    }

    private fun setSelectSubItem(item: MenuItemUI.MenuSubItemUI) {
        // The parent is expanded and other parents are collapsed, but this list is published only
        // when the sub item was not already selected.
        val menuItems = setExpandItem(item.parentItemId, true)
        if (item.isSelected) {
            onItemReselect()
        } else {
            this.menuItems.value = menuItems.selectItem(item.menuId)
            navigateTo(item.menuDirection)
        }
    }

    private fun navigateTo(menuDirection: MenuDirection) {
        this.navigationDirection.value = menuDirection
    }

    /**
     * Returns a new list without publishing it. Expanding works as an accordion: parents A
     * (expanded) and B, with setExpandItem(B, true), give A collapsed and B expanded.
     * setExpandItem(B, false) collapses only B.
     */
    private fun setExpandItem(id: String?, isExpand: Boolean): List<MenuItemUI> {
        var menuItems = menuItems.getValueOrEmpty()

        if (isExpand) {
            menuItems.filterIsInstance(MenuItemUI.MenuParentItemUI::class.java)
                .filter { it.menuId != id }
                .forEach { menuItems = menuItems.replaceMenuItem(it.copy(isExpanded = false)) }
        }

        (
            menuItems.find { it.menuId == id && it is MenuItemUI.MenuParentItemUI }
                as? MenuItemUI.MenuParentItemUI
            )
            ?.takeIf { it.isExpanded != isExpand }
            ?.let {
                // This runs only when the flag actually changes, which avoids rebuilding the list
                // for nothing.
                menuItems = menuItems.replaceMenuItem(it.copy(isExpanded = isExpand))
            }
        return menuItems
    }

    /**
     * Searches top-level rows first and then one level of sub items; the first match wins, and
     * deeper nesting is never searched.
     */
    private fun findMenuItem(menuId: String): MenuItemUI? {
        val items = menuItems.getValueOrEmpty()

        items.forEach { item ->
            if (item.menuId == menuId) return item
            if (item is MenuItemUI.MenuParentItemUI) {
                item.subItems.find { it.menuId == menuId }?.let { return it }
            }
        }
        return null
    }

    /**
     * Replaces every top-level row with the same id; sub items inside parents are not reached.
     */
    private fun <T : MenuItemUI> List<T>.replaceMenuItem(newItem: T) = map {
        if (it.menuId == newItem.menuId) newItem else it
    }

    private fun onItemReselect() {
        // Reselecting asks the repository to close the drawer instead of navigating again to the
        // same destination.
        drawerMenuRepository.closeDrawer()
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes the three repository stream subscriptions added in init.
        drawerMenuDisposable.dispose()
        profileRepository.account.removeObserver(accountObserver)
    }

    private fun addHeaderItem(user: UserEntity?, items: List<MenuItemUI>): List<MenuItemUI> {
        // A logged-in user sees their full name with an open-profile hint; otherwise the header
        // shows the login and connect strings.
        val header = if (user != null) {
            MenuItemUI.MenuHeaderItemUi(
                title = user.fullName,
                subTitle = resourceProvider.getString(R.string.menu_header_open_profile)
            )
        } else {
            MenuItemUI.MenuHeaderItemUi(
                title = resourceProvider.getString(R.string.menu_header_login),
                subTitle = resourceProvider.getString(R.string.menu_header_connect)
            )
        }
        // Listeners are attached again on every rebuild because a new header object is created
        // each time.
        header.profileClickListener = ::onProfileClick
        header.ticketsClickListener = ::onTicketsClick
        header.shopClickListener = ::onShopClick
        // Drops any row that has the new header's id before putting it first, so repeated rebuilds
        // replace the old header instead of stacking a new one.
        return listOf(header) + items.filter { it.menuId != header.menuId }
    }
}
