/*
 * Pairs a team id string with its list of CompetitionEntity values.
 */
package com.cylario.core.repositories.config

data class SquadInfoEntity(
        val teamId: String,
        val competitions: List<CompetitionEntity>
)
