/*
 * Builds the ConfigProvider and CompetitionEntity values that data tests hand to mappers.
 * Everything is empty except the two logo URL templates and the given club teams.
 */
package com.cylario.data

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.CompetitionType
import com.cylario.core.repositories.config.ConfigEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.config.LiveFeedType
import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.config.OptaEntity
import com.cylario.core.repositories.config.PerformEntity
import com.cylario.core.repositories.config.SquadEntity
import com.cylario.core.repositories.config.SquadInfoEntity
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.config.UrlsEntity

/** The app config as the data mappers read it: logo templates and the club team names. */
fun testConfigProvider(teams: List<TeamEntity>): ConfigProvider {
    // One empty LocalizedString serves all seven URL entries, and one empty SquadInfoEntity serves
    // the three squads.
    val url = LocalizedString("", "")
    val squad = SquadInfoEntity("", emptyList())
    val config = ConfigEntity(
        OptaEntity("http://logos.test/opta/%s.png"), PerformEntity("http://logos.test/perform/%s.png"),
        SquadEntity(squad, squad, squad), teams, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        UrlsEntity(url, url, url, url, url, url, url), "", null)
    // The lambda returns the same config object on every call.
    return ConfigProvider { config }
}

/**
 * Competition with fixed flags, type LEAGUE, feed F13 and tag serie_a; only the ids and the name
 * vary.
 */
fun testCompetition(id: String, seasonId: String, name: String) =
    CompetitionEntity(id, seasonId, true, false, name, CompetitionType.LEAGUE, LiveFeedType.F13, "serie_a")
