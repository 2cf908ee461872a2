/*
 * A group of a soccer standings stage, holding its table rows.
 */
package com.galvimex.domainmodels.soccer.standing

import java.io.Serializable

data class SoccerStandingGroupEntity(
        val id: String,
        val name: String?,
        val standings: List<SoccerStandingsEntity>
) : Serializable
