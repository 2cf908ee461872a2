package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

/**
 * The short names come from the Perform feed, the full and known names from the Opta feed.
 */
data class SoccerMatchPlayerEntity(
        val id: String,
        val shirt: String?,
        val firstName: String?,
        val lastName: String?,
        val shortFirstName: String? = null,
        val shortLastName: String? = null,
        val fullName: String? = null,
        val knowName: String? = null,
        val formationPlace: Int,
        val playerPosition: PlayerPosition,
        val goals: Int,
        val ownGoals: Int,
        val assists: Int,
        val playingTime: Int,
        val yellowCard: Int,
        val redCard: Int
) : Serializable
