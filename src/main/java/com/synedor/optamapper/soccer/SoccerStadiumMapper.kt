/*
 * Maps an Opta F45 stadium feed to venue entities, copying id, name, city and capacity and
 * converting optional GPS data.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.GpsLocationEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import com.galvimex.models.opta.f45.F45SoccerFeed
import com.galvimex.models.opta.f45.F45Stadium

class SoccerStadiumMapper {
    fun mapStadiums(response: F45SoccerFeed): List<SoccerVenueEntity> {
        // A null stadium list gives an empty result.
        return response.stadiums?.mapNotNull{ mapStadium(it) }.orEmpty()
    }

    private fun mapStadium(stadium: F45Stadium): SoccerVenueEntity {
        // Stadiums without GPS data get a null location.
        val location = stadium.gps?.let {
            GpsLocationEntity(latitude = it.latitude, longitude = it.longitude)
        }
        return SoccerVenueEntity(stadium.id,
                                 stadium.name,
                                 null,
                                 stadium.address.city,
                                 stadium.capacity,
                                 null,
                                 location)
    }
}
