/*
 * Pairs a cell id with the coordinates the map camera centres on.
 */
package com.cylario.squad.matchcenter.info.cell

import com.google.android.gms.maps.model.LatLng

data class MatchMapUI(
    val id: String,
    val coordinates: LatLng
)
