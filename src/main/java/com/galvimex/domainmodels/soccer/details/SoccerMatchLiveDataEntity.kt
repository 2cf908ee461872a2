/*
 * Live data of a soccer match: the scores, lineups, event lists, stats and shootout shots.
 */
package com.galvimex.domainmodels.soccer.details

import com.galvimex.domainmodels.common.ScoreEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import java.io.Serializable

/**
 * goals, cards and substitutions are non-null lists, so having none means an empty list. penalties
 * is nullable, and score, htScore and penScore may each be null.
 */
data class SoccerMatchLiveDataEntity(
        val score: ScoreEntity?,
        val htScore: ScoreEntity?,
        val penScore: ScoreEntity?,
        val lineups: SoccerMatchLineupEntity?,
        val goals: List<SoccerEventGoalEntity>,
        val cards: List<SoccerEventCardEntity>,
        val substitutions: List<SoccerEventSubstituteEntity>,
        val stats: SoccerMatchStatsEntity,
        val penalties: List<SoccerMatchPenaltyShotEntity>?
) : Serializable
