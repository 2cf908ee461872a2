/*
 * A soccer venue. shortName and location default to null, while city, capacity and attendance must
 * be passed, even as null.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class SoccerVenueEntity(
        val id: String,
        val name: String?,
        val shortName: String? = null,
        val city: String?,
        val capacity: Int?,
        val attendance: Int?,
        val location: GpsLocationEntity? = null
) : Serializable
