/*
 * Aggregates app-wide configuration: feed settings, per-squad data, team list, menu and content
 * categories, localized URLs, support email and optional update info. Lookups by SquadType pick
 * the men, women or youth squad, and URL getters resolve a language through
 * LocalizedString.getValue.
 */
package com.cylario.core.repositories.config

import com.cylario.core.SquadType
import com.cylario.core.repositories.drawermenu.MenuItemEntity
import com.cylario.core.repositories.kentico.KenticoCategoryEntity

data class ConfigEntity(
    val opta: OptaEntity,
    val perform: PerformEntity,
    val squad: SquadEntity,
    val teams: List<TeamEntity>,
    val menuItems: List<MenuItemEntity>,
    val videoCategories: List<KenticoCategoryEntity>,
    val podcastsCategories: List<KenticoCategoryEntity>,
    val newsCategories: List<KenticoCategoryEntity>,
    val galleryCategories: List<KenticoCategoryEntity>,
    val urls: UrlsEntity,
    val supportEmail: String,
    val updateAppEntity: UpdateAppEntity?
) {
    /**
     * The when covers every SquadType value, and inactive competitions are dropped, so a squad
     * whose competitions are all inactive yields an empty list.
     */
    fun getCompetitions(type: SquadType): List<CompetitionEntity> = when (type) {
        SquadType.MEN -> squad.men.competitions.filter { it.isActive }
        SquadType.WOMEN -> squad.women.competitions.filter { it.isActive }
        SquadType.YOUTH -> squad.youth.competitions.filter { it.isActive }
    }

    /**
     * Any language other than English, including an empty or unknown code, resolves to the Italian
     * URL.
     */
    fun getTickets(language: String): String = urls.tickets.getValue(language)

    fun getShop(language: String): String = urls.shop.getValue(language)

    fun getTearms(language: String): String = urls.terms.getValue(language)

    fun getPrivacy(language: String): String = urls.privacy.getValue(language)

    fun getCookiePolicy(language: String): String = urls.cookiePolicy.getValue(language)

    fun getCuoreRossonery(language: String): String = urls.cuoreRossonero.getValue(language)

    /**
     * Picks teamId from the squad matching type, the same dispatch as getCompetitions but without
     * filtering.
     */
    fun getHomeTeamId(type: SquadType): String = when (type) {
        SquadType.MEN -> squad.men.teamId
        SquadType.WOMEN -> squad.women.teamId
        SquadType.YOUTH -> squad.youth.teamId
    }

    companion object {
        const val SERIA_A_ID = "21"
    }
}
