/*
 * Serializable team statistic holding only a count of matches.
 */
package com.cylario.core.repositories.squad.players

import java.io.Serializable

data class TeamStatEntity(
        val matches: Int
) : Serializable
