/*
 * Generic menu kinds keyed by string. Their keys have no men, women or primavera prefix, so TEAM
 * is squad where MenuId has men_squad.
 */
package com.cylario.core.repositories.drawermenu

enum class MenuType(val key: String) {
    HOME("home"),
    NEWS("news"),
    VIDEOS("videos"),
    GALLERY("gallery"),
    SOCIAL("social"),
    TEAM("squad"),
    CALENDAR_RESULTS("calendar_results"),
    STANDINGS("standings"),
    SQUAD("players"),
    STATS("stats"),
    STADIUM("stadium"),
    SETTINGS("settings"),
    WEB("web"),
    UNKNOWN("");
}
