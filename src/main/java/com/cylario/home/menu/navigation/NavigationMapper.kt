/*
 * Turns a drawer menu entry into a MenuDirection, which holds a navigation graph resource and, for
 * some entries, an argument bundle built from a generated Args class. The entry's type picks the
 * graph. For the team-specific types (stats, standings, calendar/results, squad), the parent
 * menu's key is also compared with the MEN_TEAM, WOMEN_TEAM and YOUTH_TEAM keys. The class keeps
 * no state, so one instance can map any number of items in any order.
 */
package com.cylario.home.menu.navigation

import com.cylario.core.SquadType
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.drawermenu.MenuItemEntity
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.home.R
import com.cylario.media.video.main.MainVideoFragmentArgs
import com.cylario.squad.players.PlayersFragmentArgs
import com.cylario.squad.rankings.RankingsFragmentArgs
import com.galvimex.coreui.fragments.SignOnWebViewFragmentArgs
import com.galvimex.coreui.navigation.MenuDirection

class NavigationMapper {

    /**
     * parentMenuId may be null, and null matches none of the team keys, so every team-dependent
     * type then falls through to its last else branch.
     */
    fun mapFromMenuItem(menuItemEntity: MenuItemEntity, parentMenuId: String?): MenuDirection {
        return when (menuItemEntity.type) {
            MenuType.HOME -> MenuDirection(R.navigation.home_graph)
            MenuType.NEWS -> MenuDirection(R.navigation.news_graph)
            MenuType.VIDEOS -> {
                // The menu entry's own id becomes the video screen's argument, so different video
                // entries can open the same graph with different content.
                val argumentsBundle = MainVideoFragmentArgs(menuItemEntity.id).toBundle()
                MenuDirection(
                    R.navigation.video_graph,
                    argumentsBundle
                )
            }
            MenuType.GALLERY -> MenuDirection(R.navigation.gallery_graph)
            MenuType.SOCIAL -> MenuDirection(R.navigation.fake_graph)
            MenuType.TEAM -> MenuDirection(R.navigation.fake_graph)
            // Stats get a dedicated graph only under the men's team key; women, youth, null and
            // any other parent go to fake_graph.
            MenuType.STATS -> {
                if (parentMenuId == MenuId.MEN_TEAM.key) {
                    MenuDirection(R.navigation.team_stats_graph)
                } else {
                    MenuDirection(R.navigation.fake_graph)
                }
            }
            // Standings and calendar/results share calendar_and_results_graph, and the
            // RankingsFragmentArgs carry both the squad and the menu type so one destination can
            // serve either. For example, STANDINGS under the WOMEN_TEAM key gives
            // (SquadType.WOMEN, MenuType.STANDINGS, null). An unmatched parent falls back to
            // home_graph.
            MenuType.STANDINGS -> {
                if (parentMenuId == MenuId.MEN_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.MEN, MenuType.STANDINGS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else if (parentMenuId == MenuId.WOMEN_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.WOMEN, MenuType.STANDINGS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else if (parentMenuId == MenuId.YOUTH_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.YOUTH, MenuType.STANDINGS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else {
                    MenuDirection(R.navigation.home_graph)
                }
            }
            // This uses the same squad mapping as standings; only the MenuType in the bundle
            // differs.
            MenuType.CALENDAR_RESULTS -> {
                if (parentMenuId == MenuId.MEN_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.MEN, MenuType.CALENDAR_RESULTS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else if (parentMenuId == MenuId.WOMEN_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.WOMEN, MenuType.CALENDAR_RESULTS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else if (parentMenuId == MenuId.YOUTH_TEAM.key) {
                    val argBundle = RankingsFragmentArgs(SquadType.YOUTH, MenuType.CALENDAR_RESULTS, null).toBundle()
                    MenuDirection(R.navigation.calendar_and_results_graph, argBundle)
                } else {
                    MenuDirection(R.navigation.home_graph)
                }
            }
            // Under the men's team, squad_graph opens with no argument bundle, so the destination
            // uses its own default arguments. Women and youth pass their SquadType explicitly, and
            // any other parent goes to fake_graph.
            MenuType.SQUAD -> {
                if (parentMenuId == MenuId.MEN_TEAM.key) {
                    MenuDirection(R.navigation.squad_graph)
                } else if (parentMenuId == MenuId.WOMEN_TEAM.key) {
                    val argBundle = PlayersFragmentArgs(SquadType.WOMEN).toBundle()
                    MenuDirection(R.navigation.squad_graph, argBundle)
                } else if (parentMenuId == MenuId.YOUTH_TEAM.key) {
                    val argBundle = PlayersFragmentArgs(SquadType.YOUTH).toBundle()
                    MenuDirection(R.navigation.squad_graph, argBundle)
                } else {
                    MenuDirection(R.navigation.fake_graph)
                }
            }
            MenuType.SETTINGS -> MenuDirection(R.navigation.settings_graph)
            MenuType.WEB -> {
                // The entry's url is handed to the sign-on web view as its argument.
                val argBundle = SignOnWebViewFragmentArgs(menuItemEntity.url).toBundle()
                MenuDirection(R.navigation.sign_on_webview_graph, argBundle)
            }
            // UNKNOWN and any type not listed above both land on home_graph.
            MenuType.UNKNOWN -> MenuDirection(R.navigation.home_graph)
            else -> MenuDirection(R.navigation.home_graph)
        }
    }
}
