/*
 * An American football match with its two teams, status, kick-off Date and week. Score, venue,
 * details and competition may be null. Being Serializable, each nested type is Serializable too.
 */
package com.galvimex.domainmodels.amfoot

import com.galvimex.domainmodels.common.CommonCompetitionEntity
import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import java.io.Serializable
import java.util.Date

/**
 * ComePerCentsResult defaults to null, so callers may leave it out.
 */
data class AmFootMatchEntity(
        val id: String,
        val status: MatchStatusEntity,
        val startAt: Date,
        val home: AmFootTeamEntity,
        val away: AmFootTeamEntity,
        val week: Int,
        val score: ScoreEntity?,
        val venue: AmFootVenueEntity?,
        val details: AmFootMatchDetailsEntity?,
        val competition: CommonCompetitionEntity?,
        val ComePerCentsResult: String? = null
) : Serializable
