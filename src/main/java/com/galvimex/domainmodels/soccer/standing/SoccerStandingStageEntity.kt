/*
 * A stage of soccer standings, split into groups that each have their own table.
 */
package com.galvimex.domainmodels.soccer.standing

import java.io.Serializable

data class SoccerStandingStageEntity(
        val id: String,
        val name: String?,
        val groups: List<SoccerStandingGroupEntity>
) : Serializable
