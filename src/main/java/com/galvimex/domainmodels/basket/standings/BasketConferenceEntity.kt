/*
 * A basketball conference with an optional title and its standings rows.
 */
package com.galvimex.domainmodels.basket.standings

import java.io.Serializable

data class BasketConferenceEntity(
        val id: String,
        val title: String?,
        val standings: List<BasketStandingsEntity>
) : Serializable
