/*
 * A soccer player with names and team, nested in SoccerPlayerPerformerEntity; each name part may
 * be null.
 */
package com.galvimex.domainmodels.soccer.performer

import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import java.io.Serializable

data class SoccerPlayerEntity(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val displayName: String?,
        val team: SoccerTeamEntity
) : Serializable
