/*
 * A division of the American football standings; conferenceId links it to a conference by id.
 */
package com.galvimex.domainmodels.amfoot.standings

import java.io.Serializable

data class AmFootDivisionEntity(
        val id: String,
        val name: String?,
        val conferenceId: String?,
        val ranking: List<AmFootStandingsEntity>
) : Serializable
