/*
 * Contract turning round details into one String label, through two overloads that take different
 * inputs.
 */
package com.cylario.core.repositories.squad.mappers

import com.cylario.core.SquadType
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity

interface RoundNameMapper {
    fun mapFrom(roundType: SoccerRoundTypeEntity, roundName: String?, matchDay: Int?, squadType: SquadType?): String

    /**
     * In this overload matchDay is required, and the type arrives as a nullable String instead of
     * a SoccerRoundTypeEntity.
     */
    fun mapFrom(matchType: String?, roundName: String?, matchDay: Int): String
}
