/*
 * A basketball team; shortName and abbreviation default to null when omitted.
 */
package com.galvimex.domainmodels.basket

import java.io.Serializable

data class BasketTeamEntity(
        val id: String,
        val name: String?,
        val shortName: String? = null,
        val abbreviation: String? = null
) : Serializable
