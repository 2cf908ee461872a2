package com.cylario.core.repositories.squad

import java.io.Serializable

/**
 * One side of a MatchItem. players and stat are only known for a match detail.
 */
data class Team(
    val teamId: String,
    val name: String,
    val shortName: String?,
    val logo: String?,
    val players: List<PlayerItem>? = null,
    val stat: StatEntity? = null
) : Serializable
