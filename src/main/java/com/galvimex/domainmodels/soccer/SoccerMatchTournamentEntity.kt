/*
 * A soccer tournament as an id and an optional name.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchTournamentEntity(
        val id: String,
        val name: String?
) : Serializable
