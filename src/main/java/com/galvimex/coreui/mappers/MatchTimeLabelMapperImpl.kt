package com.galvimex.coreui.mappers

import com.cylario.core.repositories.squad.MatchTimeStatus
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.cylario.core.utils.ResourceProvider
import com.galvimex.coreui.R

/**
 * Mapper which converts match time to readable value
 *
 * @property resourceProvider The provider which provides resources
 */
class MatchTimeLabelMapperImpl(private val resourceProvider: ResourceProvider) : MatchTimeLabelMapper {
    /**
     * Function which converts match time to readable value
     */
    override fun mapFrom(matchStatus: MatchTimeStatus, time: Int, additionalTime: Int): String {
        // Any status not listed here gives an empty label.
        return when (matchStatus) {
            MatchTimeStatus.FINISHED -> resourceProvider.getString(R.string.squad_match_full_time)
            MatchTimeStatus.LIVE -> {
                // For example, time 45 with additionalTime 3 gives "45 + 3'", while zero or
                // negative added time shows only "45'".
                if (additionalTime > 0) "$time + $additionalTime'"
                else "$time'"
            }
            MatchTimeStatus.SHOOTOUT -> resourceProvider.getString(R.string.squad_match_penalties)
            MatchTimeStatus.HALFTIME -> resourceProvider.getString(R.string.squad_match_half_time)
            else -> ""
        }
    }
}
