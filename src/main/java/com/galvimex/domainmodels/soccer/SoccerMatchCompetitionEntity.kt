/*
 * Serializable value holding a competition's id and name, plus optional abbreviation, logo,
 * country and tournament.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchCompetitionEntity(
        val id: String,
        val name: String,
        val abbreviation: String? = null,
        val imageLogo: String? = null,
        val countryName: String? = null,
        val tournament: SoccerMatchTournamentEntity? = null
) : Serializable
