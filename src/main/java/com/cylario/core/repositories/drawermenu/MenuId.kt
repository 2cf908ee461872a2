/*
 * Maps each menu entry to the string held in key. Several constant names differ from their keys,
 * so any lookup by string has to compare against key rather than the constant name.
 */
package com.cylario.core.repositories.drawermenu

enum class MenuId(val key: String) {
    HOME("home"),
    NEWS("news"),
    VIDEOS("videos"),
    GALLERY("gallery"),
    SOCIAL("social"),
    /**
     * The TEAM constants take the squad keys and the SQUAD constants take the players keys, so
     * MEN_TEAM is men_squad while MEN_SQUAD is men_players.
     */
    MEN_TEAM("men_squad"),
    MEN_CALENDAR_RESULTS("men_calendar_results"),
    MEN_STANDINGS("men_standings"),
    MEN_SQUAD("men_players"),
    MEN_STATS("men_stats"),
    STADIUM("stadium"),
    SETTINGS("settings"),
    OTHER("other"),
    OTHER_GOOGLE_ANOTHER_WEB("other_google_another_web"),
    OTHER_GOOGLE_WEB("other_google_web"),
    WOMEN_TEAM("women_squad"),
    WOMEN_CALENDAR_RESULTS("women_calendar_results"),
    WOMEN_STANDINGS("women_standings"),
    WOMEN_SQUAD("women_players"),
    /**
     * The youth entries use a primavera prefix in their keys, not youth.
     */
    YOUTH_TEAM("primavera_squad"),
    YOUTH_CALENDAR_RESULTS("primavera_calendar_results"),
    YOUTH_STANDINGS("primavera_standings"),
    YOUTH_SQUAD("primavera_players"),
    WOMEN_STATS("women_stats"),
    TICKETS("tickets"),
    SHOP("shop"),
    PROFILE("profile"),
    BIRTHDAY("compleanno_120"),
    PODCASTS("podcast")
}
