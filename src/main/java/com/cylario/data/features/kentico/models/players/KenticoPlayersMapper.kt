/*
 * Converts a content response of player entries into core player entities, one per entry that has
 * elements. Ids fall back to the raw field when extraction yields nothing. Position text becomes
 * an enum, and a whole-number height is divided by a hundred and returned as text.
 */
package com.cylario.data.features.kentico.models.players

import com.cylario.core.repositories.squad.players.PlayerBiographyEntity
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerImageEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.data.features.kentico.models.common.KenticoResponse
import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.toDate
import com.cylario.data.features.kentico.models.common.toStringValue
import com.galvimex.utils.SportsUtils
import java.util.Locale

/**
 * Holds no fields, so one instance can map any number of responses.
 */
class KenticoPlayersMapper {

    /**
     * A null item list gives an empty result, and entries with null elements are dropped, so the
     * output can be shorter than the input.
     */
    fun mapFrom(kenticoPlayers: KenticoResponse<PlayerElement>): List<PlayerEntity> =
        kenticoPlayers.items.orEmpty().mapNotNull { player ->
            player.elements?.let { playerItem ->
                // Fall back to the raw id when no id can be extracted from it
                val id = SportsUtils.extractId(playerItem.id.toStringValue())
                    .orEmpty()
                    .ifEmpty { playerItem.id.toStringValue() }
                // The two positional nulls fill the constructor slots between systemName and
                // playerBiography; each image size takes only the first asset of its field.
                PlayerEntity(
                    playerId = id,
                    shirtNumber = playerItem.number.toStringValue(),
                    firstName = playerItem.firstName.toStringValue(),
                    lastName = playerItem.lastName.toStringValue(),
                    systemName = player.system?.name,
                    null,
                    null,
                    playerBiography = PlayerBiographyEntity(
                        biography = playerItem.biography.toStringValue(),
                        birthPlace = playerItem.birthPlace.toStringValue(),
                        birthDate = playerItem.birthDate.toDate(),
                        nationality = playerItem.nationality.toStringValue(),
                        height = mapPlayerHeight(playerItem.height),
                        weight = playerItem.weight.toStringValue(),
                        preferredFoot = playerItem.prefferedFoot.toStringValue(),
                        joinDate = playerItem.joinDate.toDate()
                    ),
                    positionType = mapPlayerPosition(playerItem.position.toStringValue()),
                    storeUrl = playerItem.storeUrl?.toStringValue(),
                    playerImage = PlayerImageEntity(
                        small = playerItem.photoSmall?.value?.firstOrNull()?.url,
                        medium = playerItem.photoMedium?.value?.firstOrNull()?.url,
                        large = playerItem.photoLarge?.value?.firstOrNull()?.url
                    )
                )
            }

        }

    /**
     * Case is ignored, using the root locale; any other text, including empty, maps to UNKNOWN.
     */
    private fun mapPlayerPosition(playerPosition: String): PlayerPosition =
        when {
            // Each branch lowercases the input again; for example "Goalkeeper" fails the first
            // branch and matches the second.
            playerPosition.lowercase(Locale.ROOT) == "forward" -> PlayerPosition.FORWARD
            playerPosition.lowercase(Locale.ROOT) == "goalkeeper" -> PlayerPosition.GOALKEEPER
            playerPosition.lowercase(Locale.ROOT) == "defender" -> PlayerPosition.DEFENDER
            playerPosition.lowercase(Locale.ROOT) == "midfielder" -> PlayerPosition.MIDFIELDER
            else -> PlayerPosition.UNKNOWN
        }

    /**
     * Parses the stored height as an integer and divides it by 100, so 185 becomes "1.85"; missing
     * or non-numeric text gives an empty string.
     */
    private fun mapPlayerHeight(height: KenticoSimpleValueModel?): String =
        height.toStringValue().toIntOrNull()?.let {
            // Dividing by a float keeps the fraction; integer division would turn 185 into 1.
            val meters = it / 100f
            meters.toString()
        } ?: ""

}
