package com.cylario.data.features.home.models

import com.cylario.core.repositories.kentico.MatchDescriptionEntity
import com.cylario.data.features.config.models.KenticoCompetition
import com.cylario.data.features.kentico.models.MatchDescriptionMapper
import com.cylario.data.features.kentico.models.players.PlayerElement
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The home feed carries the competition and the player to watch of a match inline, as items with
 * their elements, where the CMS gives codenames into modular content.
 */
class HomeMatchDescriptionMapper(
    private val gson: Gson,
    private val matchDescriptionMapper: MatchDescriptionMapper
) {

    /**
     * No match gives null; a linked item that is missing or does not parse reaches the mapper as
     * null.
     */
    fun mapFrom(match: MatchDescriptionElements?): MatchDescriptionEntity? = match?.let {
        matchDescriptionMapper.mapFrom(
            it,
            it.player?.value?.firstOrNull().elementsAs(PlayerElement::class.java),
            it.competition?.value?.firstOrNull().elementsAs(KenticoCompetition::class.java)
        )
    }

    private fun <T> JsonElement?.elementsAs(type: Class<T>): T? = try {
        gson.fromJson(this?.asJsonObject?.get("elements"), type)
    } catch (e: Exception) {
        null
    }
}
