package com.galvimex.domainmodels.soccer.details

import java.io.Serializable

/**
 * The Opta feed fills only the non-null-typed values; the Perform feed fills them all.
 */
data class SoccerMatchStatsEntity(
        val numberOfShots: SoccerMatchStatsIntValueEntity? = null,
        val possessionPercentage: SoccerMatchStatsFloatValueEntity,
        val numberOfCorners: SoccerMatchStatsIntValueEntity,
        val numberOfFreeKicks: SoccerMatchStatsIntValueEntity,
        val offsides: SoccerMatchStatsIntValueEntity,
        val numberOfYellowCards: SoccerMatchStatsIntValueEntity,
        val numberOfRedCards: SoccerMatchStatsIntValueEntity,
        val numberOfPasses: SoccerMatchStatsIntValueEntity? = null,
        val numberOfAccuratePasses: SoccerMatchStatsIntValueEntity? = null,
        val passesAccuracy: SoccerMatchStatsFloatValueEntity? = null,
        val duelsWon: SoccerMatchStatsIntValueEntity? = null,
        val interceptions: SoccerMatchStatsIntValueEntity? = null,
        val blockedShots: SoccerMatchStatsIntValueEntity? = null,
        val shotOffTarget: SoccerMatchStatsIntValueEntity? = null,
        val crossAttempts: SoccerMatchStatsIntValueEntity? = null,
        val accurateCrossAttempts: SoccerMatchStatsIntValueEntity? = null,
        val tackles: SoccerMatchStatsIntValueEntity? = null,
        val successfulTackles: SoccerMatchStatsIntValueEntity? = null,
        val clearances: SoccerMatchStatsIntValueEntity? = null,
        val numberOfShotsInGoal: SoccerMatchStatsIntValueEntity
) : Serializable
