/*
 * A soccer team; only teamId and name must be passed, and the others default to null.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerTeamEntity(
        val teamId: String,
        val countryCode: String? = null,
        val name: String?,
        val shortName: String? = null,
        val abbreviation: String? = null,
        val logoImageUrl: String? = null
) : Serializable
