/*
 * Holds what the home screen shows for one match: the match, the optional man of the match, both
 * teams' standings and logos. liveAudioUrl has no default and must always be given.
 */
package com.cylario.home.home.interactors.models

import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.home.HomeItemEntity
import com.cylario.core.repositories.man_of_match.ManOfMatchResponseEntity
import com.cylario.core.repositories.squad.MatchItem
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity

data class HomeMatchEntity(
    val match: MatchItem,
    val manOfMatch: ManOfMatchResponseEntity?,
    val homeStanding: SoccerStandingsEntity?,
    val awayStanding: SoccerStandingsEntity?,
    val sponsorLogo: String? = null,
    val motmLogo: String? = null,
    val isMatchReportVisible: Boolean = false,
    val liveAudioUrl: LocalizedString
) : HomeItemEntity
