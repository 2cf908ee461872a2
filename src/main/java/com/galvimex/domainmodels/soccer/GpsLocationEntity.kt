/*
 * Latitude and longitude of a venue, as Doubles.
 */
package com.galvimex.domainmodels.soccer

import java.io.Serializable

data class GpsLocationEntity(
        val latitude: Double,
        val longitude: Double
) : Serializable
