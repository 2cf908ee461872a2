/*
 * Joins a player's vote entity with optional lineup stats for the same match and a flag for
 * whether the user voted for them. When matchPlayer is null, the shirt number falls back to empty
 * and the stats to zero.
 */
package com.cylario.squad.manofthematch.models

import com.cylario.core.repositories.man_of_match.ManOfMatchPlayerEntity
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.squad.R
import java.io.Serializable

data class ManOfMatchPlayerUi(
    val matchId: String,
    val player: ManOfMatchPlayerEntity,
    val matchPlayer: PlayerItem?,
    val isVoted: Boolean
) : Serializable {

    /**
     * Both player cells use this as their cell id, so it must stay the same for a player across
     * list rebuilds.
     */
    val id = player.id

    val image = player.mediumImage ?: ""

    val number = matchPlayer?.shirtNumber ?: ""

    val firstName = player.firstName

    val lastName = player.lastName

    val knownName = player.knownName

    val minutes = matchPlayer?.minutesPlayed ?: 0

    val goals = matchPlayer?.goals ?: 0

    val assists = matchPlayer?.assists ?: 0

    val placeholder = R.drawable.player_placeholder_medium
}
