/*
 * Venue of a basketball match; its location reuses the soccer GpsLocationEntity and may be null.
 */
package com.galvimex.domainmodels.basket

import com.galvimex.domainmodels.soccer.GpsLocationEntity
import java.io.Serializable

data class BasketVenueEntity(
        val id: String,
        val name: String?,
        val attendance: Int?,
        val location: GpsLocationEntity?
) : Serializable
