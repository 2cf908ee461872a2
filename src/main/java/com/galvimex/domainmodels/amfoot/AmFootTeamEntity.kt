/*
 * A team of an American football match or standings row; only id is required.
 */
package com.galvimex.domainmodels.amfoot

import java.io.Serializable

data class AmFootTeamEntity(
        val id: String,
        val countryCode: String?,
        val name: String?,
        val balls: String?,
        val code: String?
) : Serializable
