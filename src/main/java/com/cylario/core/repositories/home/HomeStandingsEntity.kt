/*
 * Home item that bundles a competition and its content state with that competition's soccer
 * standings list.
 */
package com.cylario.core.repositories.home

import com.cylario.core.repositories.config.CompetitionEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

data class HomeStandingsEntity(
    val competition: CompetitionEntity,
    val contentState: ContentState,
    val standings: List<SoccerStandingsEntity>
) : HomeItemEntity
