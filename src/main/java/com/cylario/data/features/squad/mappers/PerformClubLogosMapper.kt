package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.config.ConfigProvider

/**
 * Club logo URL of a Perform team: the config's Perform logo template with the team id in its %s.
 */
class PerformClubLogosMapper(private val configProvider: ConfigProvider) {

    fun mapFrom(teamId: String): String = String.format(configProvider.config.perform.clubLogosUrl, teamId)
}
