/*
 * Turns a match and optional venue location into recycler cells for the info screen: one
 * MatchCenterInfoCell always, whose text fields pass through getName so missing values show as
 * "-", then a MatchMapCell only when a location is given. A null item still yields the info cell.
 */
package com.cylario.squad.matchcenter.info

import com.cylario.core.repositories.kentico.LocationEntity
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.info.cell.MatchCenterInfoCell
import com.cylario.squad.matchcenter.info.cell.MatchInfoUI
import com.cylario.squad.matchcenter.info.cell.MatchMapCell
import com.cylario.squad.matchcenter.info.cell.MatchMapUI
import com.google.android.gms.maps.model.LatLng
import com.galvimex.components.adapter.recycler.data.Cell
import java.util.Locale

class MatchCenterInfoMapper {

    fun mapFrom(item: MatchItem?, location: LocationEntity?): List<Cell<*>> {
        val cells = arrayListOf<Cell<*>>()
        // Parsing through Float accepts decimals such as "45123.7", truncated to 45123; a missing
        // or unparsable value becomes null and ends up as "-".
        val attendanceDouble = item?.matchInfo?.attendance?.toFloatOrNull()
        // Attendance is shown with a dot between thousands, so "45123" becomes "45.123" and
        // "45000" becomes "45.000".
        val attendance = if (attendanceDouble == null) "" else String.format(Locale.ITALY, "%,d", attendanceDouble.toInt())

        // Only id skips getName, so a missing matchId stays empty instead of "-".
        val model = MatchInfoUI(
                id = item?.matchId ?: "",
                stadiumName = getName(item?.venue ?: ""),
                attendance = getName(attendance),
                refereeName = getName(item?.matchInfo?.refereeName ?: ""),
                linesmen1 = getName(item?.matchInfo?.linesmen1 ?: ""),
                linesmen2 = getName(item?.matchInfo?.linesmen2 ?: ""),
                fourthRef = getName(item?.matchInfo?.fourthRef ?: ""),
                goalRef = getName(item?.matchInfo?.goalRef ?: "")
        )

        cells.add(MatchCenterInfoCell(model))

        if (location != null) {
            val matchMapModel = MatchMapUI(
                    id = item?.matchId ?: "",
                    coordinates = LatLng(location.latitude, location.longitude)
            )
            cells.add(MatchMapCell(matchMapModel))
        }

        return cells
    }

    /**
     * Only an empty string becomes "-"; a blank one such as " " passes through unchanged.
     */
    private fun getName(name: String): String {
        return name.ifEmpty { "-" }
    }
}
