/*
 * A basketball division table; conferenceId refers to its conference by id and may be null.
 */
package com.galvimex.domainmodels.basket.standings

import java.io.Serializable

data class BasketDivisionEntity(
        val id: String,
        val title: String?,
        val conferenceId: String?,
        val standings: List<BasketStandingsEntity>
) : Serializable
