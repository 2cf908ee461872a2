/*
 * Text and color helpers for match rows and standings.
 */
package com.cylario.squad.utils

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.R
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import com.galvimex.domainmodels.soccer.standing.StandingsEvolutionEntity

/**
 * Drops null or empty parts. ("League", "Round 3") gives "League - Round 3", ("League", null)
 * gives "League", and both missing gives "".
 */
internal fun formatCompetitionInfo(matchItem: MatchItem) = listOf(matchItem.competitionName, matchItem.roundName)
    .filter { it.isNullOrEmpty().not() }
    .joinToString(separator = " - ")


internal fun formatMinute(matchItem: MatchItem) = matchItem.matchTime.title


@Suppress("InvalidPackageDeclaration")
internal fun formatStandingColor(standing: SoccerStandingsEntity?) =
    when (standing?.evolution) {
        StandingsEvolutionEntity.UP -> R.color.standings_evolution_positive
        StandingsEvolutionEntity.DOWN -> R.color.standings_evolution_negative
        StandingsEvolutionEntity.SAME,
        StandingsEvolutionEntity.UNKNOWN,
        null -> R.color.standings_evolution_neutral
    }
