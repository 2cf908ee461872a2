/*
 * Wraps one match's vote entity for a player and derives display fields once, at construction.
 * Full and short names use the known name when it is set, and otherwise build it from first and
 * last names.
 */
package com.cylario.squad.manofthematch.models

import com.cylario.core.repositories.man_of_match.ManOfMatchPlayerEntity
import com.cylario.squad.R
import java.io.Serializable

data class ManOfMatchHomePlayerUi(
    val matchId: String,
    val player: ManOfMatchPlayerEntity
) : Serializable {

    val id = player.id

    val number = player.number

    val firstName = player.firstName

    val lastName = player.lastName

    val nameFull = if (player.knownName.isNotEmpty()) {
        player.knownName
    } else {
        String.format("%s %s", firstName, lastName)
    }

    val nameShort = if (player.knownName.isNotEmpty()) {
        player.knownName
    } else {
        // The short form uses the first initial, so "John" and "Smith" give "J. Smith". An empty
        // firstName makes substring throw StringIndexOutOfBoundsException.
        String.format("%s. %s", firstName.substring(0, 1), lastName)
    }

    val placeholder = R.drawable.player_placeholder_medium

    val votes = player.votes

    val percents = player.percent
}
