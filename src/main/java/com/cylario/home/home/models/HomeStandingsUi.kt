/*
 * Pairs a standings home entity with its content state and its rows, already mapped to
 * StandingsUI; the entity also becomes HomeUI's item entity.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.ContentState
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.squad.rankings.standings.models.StandingsUI

data class HomeStandingsUi(
    val item: HomeStandingsEntity,
    val contentState: ContentState,
    val standings: List<StandingsUI>
) : HomeUI(item)
