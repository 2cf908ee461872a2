/*
 * A baseball division table; conference holds its conference as a string and teams holds its rows.
 */
package com.galvimex.domainmodels.baseball.standings

import java.io.Serializable

data class BaseballDivisionEntity(
        val key: String,
        val title: String?,
        val conference: String?,
        val teams: List<BaseballStandingEntity>
) : Serializable
