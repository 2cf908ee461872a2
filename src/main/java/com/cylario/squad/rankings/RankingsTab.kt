/*
 * Pairs a rankings tab kind, one of two Type values, with its competitions.
 */
package com.cylario.squad.rankings

import com.cylario.core.repositories.config.CompetitionEntity

class RankingsTab (
    val type: Type,
    val competitionEntities: List<CompetitionEntity>
) {
    enum class Type {
        CALENDAR_AND_RESULTS,
        STANDINGS
    }
}
