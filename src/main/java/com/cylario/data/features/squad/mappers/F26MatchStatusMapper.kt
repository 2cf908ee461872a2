/*
 * Maps an F26 result to a MatchStatus by exact string match, checking a PreMatch period before the
 * status text and treating any unrecognised status as PRE_MATCH.
 */
package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.squad.MatchStatus
import com.galvimex.models.opta.f26.F26Result

class F26MatchStatusMapper {
    fun mapStatus(result: F26Result) = when {
        result.period == "PreMatch" -> MatchStatus.PRE_MATCH
        result.matchStatus == "FULL" -> MatchStatus.FINISHED
        result.matchStatus == "LIVE" || result.matchStatus == "HALFTIME" || result.matchStatus == "HALF-TIME" -> MatchStatus.LIVE
        result.matchStatus == "POSTPONED" -> MatchStatus.POSTPONED
        else -> MatchStatus.PRE_MATCH
    }
}
