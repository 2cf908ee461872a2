/*
 * Venue id paired with non-null latitude and longitude as Double values.
 */
package com.cylario.core.repositories.kentico

data class LocationEntity(
    val venueId: String,
    val latitude: Double,
    val longitude: Double
)
