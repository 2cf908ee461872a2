/*
 * A conference of the American football standings, with its rows kept in ranking.
 */
package com.galvimex.domainmodels.amfoot.standings

import java.io.Serializable

data class AmFootConferenceEntity(
        val id: String,
        val name: String?,
        val ranking: List<AmFootStandingsEntity>
) : Serializable
