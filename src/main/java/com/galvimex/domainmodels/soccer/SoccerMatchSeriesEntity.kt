/*
 * Serializable id-and-name pair naming a series that a match belongs to.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerMatchSeriesEntity(
        val id: String,
        val name: String
) : Serializable
