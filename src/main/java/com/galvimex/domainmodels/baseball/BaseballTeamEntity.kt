/*
 * A baseball team in a match or standings row; only id is required.
 */
package com.galvimex.domainmodels.baseball

import java.io.Serializable

data class BaseballTeamEntity(
        val id: String,
        val countryCode: String?,
        val name: String?,
        val shortName: String?,
        val code: String?
) : Serializable
