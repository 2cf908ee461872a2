/*
 * A recycler cell that shows a map centred on the match coordinates, with clicks turned off.
 */
package com.cylario.squad.matchcenter.info.cell

import com.cylario.squad.R
import com.cylario.squad.databinding.MatchCenterMapItemBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

class MatchMapCell(data: MatchMapUI) :
    Cell<MatchMapUI>(data.id, data, R.layout.match_center_map_item) {
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        val binding = holder.bindings as MatchCenterMapItemBinding
        MapsInitializer.initialize(holder.context)
        // The map view's lifecycle is driven by hand here: it is created with no saved state, then
        // resumed once the map is ready.
        binding.mapView.onCreate(null)
        // getMapAsync delivers the map later, so the camera move can happen after onBind has
        // returned.
        binding.mapView.getMapAsync { googleMap ->
            binding.mapView.onResume()
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(data.coordinates, 15f))
        }
        binding.mapView.isClickable = false
    }
}
