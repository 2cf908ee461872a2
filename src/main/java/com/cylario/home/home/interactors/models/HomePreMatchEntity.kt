/*
 * Holds one pre-match item for the home feed, with optional standings for each side, a player,
 * optional sponsor and match programme links, and a content flag.
 */
package com.cylario.home.home.interactors.models

import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.squad.PreMatchEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

data class HomePreMatchEntity(
    val prematch: PreMatchEntity,
    val homeStandings: SoccerStandingsEntity?,
    val awayStanding: SoccerStandingsEntity?,
    val sponsorLogo: String?,
    val player: HomePlayerEntity,
    val matchProgramUrl: String?,
    val isContentEnabled: Boolean
) : HomeItemEntity
