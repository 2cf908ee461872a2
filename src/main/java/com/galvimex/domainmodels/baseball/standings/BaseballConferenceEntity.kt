/*
 * A baseball conference keyed by key, whose divisions list holds BaseballStandingEntity rows.
 */
package com.galvimex.domainmodels.baseball.standings

import java.io.Serializable

data class BaseballConferenceEntity(
        val key: String,
        val title: String?,
        val divisions: List<BaseballStandingEntity>
) : Serializable
