/*
 * Converts a stadium location response into location entities. An item is kept only when its
 * elements, venue id, latitude and longitude are all present and both coordinates parse as
 * numbers.
 */
package com.cylario.data.features.kentico.models.location

import com.cylario.core.repositories.kentico.LocationEntity

class KenticoStadiumLocationMapper {
    fun mapStadiums(stadiumLocationResponse: StadiumLocationResponse): List<LocationEntity> {
        return stadiumLocationResponse.items?.mapNotNull {
            mapLocation(it)
        } ?: emptyList()
    }

    private fun mapLocation(locationItem: StadiumLocationItem): LocationEntity? {
        val stadium = locationItem.elements ?: return null

        val venueId = stadium.venueOptaId?.value
        // Text that is not a number, such as "north", becomes null, so the item is skipped rather
        // than failing the list.
        val latitude = stadium.latitude?.value?.toDoubleOrNull()
        val longitude = stadium.longitude?.value?.toDoubleOrNull()

        if (venueId != null && latitude != null && longitude != null) {
            return LocationEntity(
                venueId = venueId,
                latitude = latitude,
                longitude = longitude
            )
        }
        return null
    }
}
