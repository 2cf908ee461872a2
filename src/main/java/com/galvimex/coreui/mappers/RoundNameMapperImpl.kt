/*
 * Builds a display label for a match round. One overload takes a typed round entity with an
 * optional name, match day and squad type. The other takes a raw match-type string and stage name.
 * Both resolve knockout stages to localized resources through ResourceProvider and append the
 * match day only when it is positive. Otherwise they fall back to the given round name or to an
 * empty string.
 */
package com.galvimex.coreui.mappers

import com.cylario.core.SquadType
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.cylario.core.utils.ResourceProvider
import com.galvimex.coreui.R
import com.galvimex.domainmodels.soccer.SoccerRoundTypeEntity

class RoundNameMapperImpl(private val resourceProvider: ResourceProvider) : RoundNameMapper {
    /**
     * The when conditions are tested from top to bottom and the first true one wins.
     */
    override fun mapFrom(roundType: SoccerRoundTypeEntity, roundName: String?, matchDay: Int?, squadType: SquadType?): String {
        // A null match day becomes 0, and every day suffix below requires a value above 0, so null
        // and zero behave the same.
        val actualMatchDay = matchDay ?: 0
        val result = when {
            // Identity comparison works here because each enum entry is a single instance.
            roundType === SoccerRoundTypeEntity.FINAL -> resourceProvider.getString(R.string.squad_match_final)
            roundType === SoccerRoundTypeEntity.SEMI_FINAL -> resourceProvider.getString(R.string.squad_match_semifinal)
            roundType === SoccerRoundTypeEntity.QUARTER_FINAL -> resourceProvider.getString(R.string.squad_match_quaterfinal)
            roundType === SoccerRoundTypeEntity.ROUND -> {
                // The number is joined straight onto the round label with no separator, unlike the
                // match-day branches that insert a space. For example, matchDay 3 gives the round
                // string followed by "3".
                if (actualMatchDay > 0) resourceProvider.getString(R.string.squad_match_round) + actualMatchDay
                else resourceProvider.getString(R.string.squad_match_round)
            }
            roundType === SoccerRoundTypeEntity.STAGE_ROUND_16 -> resourceProvider.getString(R.string.squad_match_round_of_16)
            roundType === SoccerRoundTypeEntity.STAGE_ROUND_32 -> resourceProvider.getString(R.string.squad_match_round_of_32)
            // A MATCH_DAY round with a day of 0 or null does not match here and falls through to
            // the squad-specific handling.
            roundType === SoccerRoundTypeEntity.MATCH_DAY && actualMatchDay > 0 -> resourceProvider.getString(R.string.squad_match_day) + " " + actualMatchDay
            else -> {
                // The WOMEN and YOUTH branches return from the function directly and bypass
                // result. For other squad types or a null squad type, the when evaluates to an
                // unused null and execution continues to the roundName fallback.
                when (squadType) {
                    SquadType.WOMEN -> {
                        // For women's squads the round name is ignored completely, and the result
                        // is either a day label or "".
                        return if (actualMatchDay > 0) resourceProvider.getString(R.string.squad_match_day) + " " + actualMatchDay else ""
                    }
                    SquadType.YOUTH -> {
                        if (actualMatchDay > 0) {
                            // For example, roundName "Group A" with day 2 gives "Group A - ", the
                            // day label, then " 2". With a null roundName the prefix is left out.
                            return (roundName?.plus(" - ") ?: "") + resourceProvider.getString(R.string.squad_match_day) + " " + actualMatchDay
                        } else if (roundName != null) {
                            return roundName
                        } else {
                            return ""
                        }
                    }
                    else -> null
                }

                // This line is reached only when squadType is neither WOMEN nor YOUTH.
                return roundName ?: ""
            }
        }

        return result
    }

    /**
     * Mapping round type
     *
     * @param matchType The raw match type
     * @param roundName The round name
     * @param matchDay The match day
     */
    override fun mapFrom(matchType: String?, roundName: String?, matchDay: Int): String {
        // A null or empty roundName, or a matchType exactly equal to "Regular", always leads to
        // the match-day label. Any other matchType, including null, uses the stage lookup, and an
        // unknown stage name is returned unchanged.
        return when {
            !roundName.isNullOrEmpty() && MATCH_TYPE_REGULAR != matchType -> when (roundName) {
                STAGE_ROUND_16 -> resourceProvider.getString(R.string.squad_match_round_of_16)
                STAGE_ROUND_32 -> resourceProvider.getString(R.string.squad_match_round_of_32)
                STAGE_QUARTER_FINAL -> resourceProvider.getString(R.string.squad_match_quaterfinal)
                STAGE_FINAL -> resourceProvider.getString(R.string.squad_match_final)
                STAGE_SEMI_FINAL -> resourceProvider.getString(R.string.squad_match_semifinal)
                STAGE_ROUND -> {
                    // As in the other overload, the number is appended with no separator.
                    if (matchDay > 0) resourceProvider.getString(R.string.squad_match_round) + matchDay
                    else resourceProvider.getString(R.string.squad_match_round)
                }
                else -> roundName
            }
            else -> {
                // For example, matchDay 5 gives the day label followed by " 5". A day of zero or
                // below gives "".
                if (matchDay > 0) resourceProvider.getString(R.string.squad_match_day) + " " + matchDay
                else ""
            }
        }
    }

    /**
     * The stage strings must equal roundName exactly, including case and hyphens. Only
     * MATCH_TYPE_REGULAR and STAGE_ROUND can be seen outside this class.
     */
    companion object {
        const val MATCH_TYPE_REGULAR = "Regular"
        const val STAGE_ROUND = "Round"
        private const val STAGE_SEMI_FINAL = "Semi-Finals"
        private const val STAGE_QUARTER_FINAL = "Quarter-Finals"
        private const val STAGE_FINAL = "Final"
        private const val STAGE_ROUND_32 = "Round of 32"
        private const val STAGE_ROUND_16 = "Round of 16"
    }
}
