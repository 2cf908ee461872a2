package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.config.ConfigProvider

/**
 * Club logo URL of an Opta team: the config's Opta logo template with the team id in its %s.
 */
class OptaClubLogosMapper(private val configProvider: ConfigProvider) {

    fun mapFrom(teamId: String): String = String.format(configProvider.config.opta.clubLogosUrl, teamId)
}
