package com.cylario.squad.matchcenter.flow.mapper

import com.cylario.core.utils.ResourceProvider
import com.cylario.squad.R
import com.cylario.squad.matchcenter.flow.models.MatchCenterStandingUi
import com.cylario.squad.utils.formatStandingColor
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

/**
 * A team's place in the table as the match header shows it: the place text and the colour
 * resource of its evolution (up, down or unchanged). No standing gives no place.
 */
class MatchCenterStandingsMapper(private val stringResource: ResourceProvider) {

    fun mapStandings(standing: SoccerStandingsEntity?): MatchCenterStandingUi? = standing?.let {
        MatchCenterStandingUi(
            label = stringResource.getString(R.string.matchcenter_standing_place_android, it.rank),
            color = formatStandingColor(it)
        )
    }
}
