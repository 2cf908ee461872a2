package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.config.TeamEntity

/**
 * Club names from the config's team list, matched by team id; a team the config does not list
 * keeps the name the feed gave.
 */
class TeamNamesMapper {

    fun mapLongName(teamId: String, optaTeamName: String, teamNames: List<TeamEntity>): String =
        teamNames.firstOrNull { it.id == teamId }?.name ?: optaTeamName

    fun mapShortName(teamId: String, teamName: String, teamNames: List<TeamEntity>): String =
        teamNames.firstOrNull { it.id == teamId }?.shortName ?: teamName
}
