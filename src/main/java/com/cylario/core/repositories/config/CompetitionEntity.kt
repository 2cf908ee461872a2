/*
 * Serializable record of one competition; ConfigEntity.getCompetitions returns only entries whose
 * isActive flag is true.
 */
package com.cylario.core.repositories.config

import java.io.Serializable

data class CompetitionEntity(
    val id: String,
    val seasonId: String,
    val isActive: Boolean,
    val isQualifiersMode: Boolean,
    val name: String,
    val type: CompetitionType,
    val liveTextFeed: LiveFeedType,
    val tag: String
) : Serializable
